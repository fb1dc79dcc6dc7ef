/*
 * Abstract expandable-list adapter base that adds nothing to the library adapter it extends.
 */
package com.selvinex.app_core.view.adepter.expand;

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;

public abstract class OneKeyExpandableBaseAdapter extends BaseExpandableRecyclerViewAdapter {
}
