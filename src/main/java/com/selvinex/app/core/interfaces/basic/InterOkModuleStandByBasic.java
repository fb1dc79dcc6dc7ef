/*
 * Empty marker interface that the modules' stand-by contracts extend to add their own methods.
 */
package com.selvinex.app.core.interfaces.basic;

public interface InterOkModuleStandByBasic {
}
