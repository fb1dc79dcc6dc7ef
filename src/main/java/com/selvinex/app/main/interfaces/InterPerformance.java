package com.selvinex.app.main.interfaces;

import com.selvinex.app.main.enums.EnumPerformanceType;

import java.math.BigDecimal;

/**
 * Callbacks that hand totals for one EnumPerformanceType to the screen that shows them.
 */
public interface InterPerformance {

    interface Income {
        /**
         * 设置当前用户总共收益情况
         *
         * @param type
         * @param allBonus   所有收益
         * @param otherBonus 推荐收益
         */
        void setCurrentTotalInfo(EnumPerformanceType type, BigDecimal allBonus, BigDecimal otherBonus);
    }

    /**
     * The last two arguments are the previous month's figures, in the same order as the first two.
     */
    interface Performance {

        /**
         * 设置业绩用户信息
         *
         * @param type
         * @param allBonus            叠加业绩
         * @param directRecommendeSum 直推业绩
         * @param lastMonthBonus      上月叠加业绩
         * @param LastMonthSum        上月直推业绩
         */
        void setCurrentTotalInfo(EnumPerformanceType type, BigDecimal allBonus, BigDecimal directRecommendeSum, BigDecimal lastMonthBonus, BigDecimal LastMonthSum);
    }
}
