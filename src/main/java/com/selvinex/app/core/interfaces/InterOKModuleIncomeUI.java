/*
 * Pairs the basic and stand-by contracts for the income module; neither adds methods to its
 * parent.
 */
package com.selvinex.app.core.interfaces;

import com.selvinex.app.core.interfaces.basic.InterOKModuleBasic;
import com.selvinex.app.core.interfaces.basic.InterOkModuleStandByBasic;

public interface InterOKModuleIncomeUI {
    interface InterLQB extends InterOKModuleBasic{}
    interface InterStandByLQB extends InterOkModuleStandByBasic{}
}
