package com.selvinex.app.main.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 年月日选择数据(assets/year_month_day.db)
 * 年的 preId 为 0(长期为 -1)，月的 preId 为所属年的 id，日的 preId 为所属月的 id
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BeanYearMonthDay {
    private Long id;
    private long preId;
    private String title;
    /**
     * 该年/月/日的开始时间戳(毫秒)
     */
    private long startTimeStamp;
    /**
     * 该年/月/日的结束时间戳(毫秒)
     */
    private long endTimeStamp;

    @Override
    public String toString() {
        return title;
    }
}
