package com.dallavex.chuanbei.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SignAndFormatTest {

    @Test
    public void signsTheSortedNonEmptyFieldsButTheSignWithTheAppId() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", "t1");
        params.put("page", 2);
        params.put("city_id", "3");
        params.put("keywords", "");
        params.put("remark", null);
        params.put("sign", "old");

        String sign = SignUtil.sign(params);

        assertEquals(SignUtil.md5Lower("city_id=3&page=2&token=t1&appid=YOUR_APP_ID"), sign);
        // empty and null values are dropped from the request too
        assertFalse(params.containsKey("keywords"));
        assertFalse(params.containsKey("remark"));
    }

    @Test
    public void formatsMoneyDatesAndGrowthAsTheOrderAndBillScreensShowThem() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            FormatUtils.dateTimeFormat.setTimeZone(TimeZone.getDefault());
            FormatUtils.dayFormat.setTimeZone(TimeZone.getDefault());
            assertEquals("1234.50", FormatUtils.formatMoney(1234.5));
            assertEquals("0.07", FormatUtils.formatMoney(0.066));
            // 1700000000 = 2023-11-15 06:13:20 in GMT+8
            assertEquals("2023-11-15 06:13", FormatUtils.formatDateTime(1700000000L));
            assertEquals("2023-11-15 06:13:20", FormatUtils.dayFormat.format(new java.util.Date(1700000000000L)));
            assertEquals("+50.00%", FormatUtils.formatCompare(15, 10));
            assertEquals("-20.00%", FormatUtils.formatCompare(8, 10));
            assertEquals("--%", FormatUtils.formatCompare(8, 0));
        } finally {
            TimeZone.setDefault(zone);
            FormatUtils.dateTimeFormat.setTimeZone(zone);
            FormatUtils.dayFormat.setTimeZone(zone);
        }
    }
}
