/*
 * Lifecycle a push implementation provides: bind a user and tags with a callback, then resume,
 * pause and release.
 */
package com.selvinex.app_core.utils.libs.push;

import java.util.Set;

public interface InterPushBase {
	void bindUserId(String userid, Set<String> tags, InterPushCallback callback);

	void resume(String userid, Set<String> tags);

	void pause(String userid, Set<String> tags);

	void release();

}
