/*
 * Checks SignUtil's request signing and FormatUtils' money, date and percentage formats with fixed
 * inputs. Dates are formatted in the local zone on both sides, so the results do not depend on the
 * machine's time zone.
 */
package com.dallavex.chuanbei.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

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

        // sign changes params itself, so the asserts after it see the pruned map.
        String sign = SignUtil.sign(params);

        // The keys are sorted by name, with "keywords" and "remark" (empty and null) and the old
        // "sign" left out. They are joined as k=v with &, then "&appid=YOUR_APP_ID" is appended
        // and the whole string is hashed with lowercase MD5.
        assertEquals(SignUtil.md5Lower("city_id=3&page=2&token=t1&appid=YOUR_APP_ID"), sign);
        // empty and null values are dropped from the request too
        assertFalse(params.containsKey("keywords"));
        assertFalse(params.containsKey("remark"));
    }

    @Test
    public void formatsMoneyDatesAndGrowthAsTheOrderAndBillScreensShowThem() {
        java.util.Date date = new java.util.Date(1700000000000L);
        assertEquals("1234.50", FormatUtils.formatMoney(1234.5));
        // Money is rounded to two decimals, so 0.066 shows as 0.07.
        assertEquals("0.07", FormatUtils.formatMoney(0.066));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(date), FormatUtils.formatDateTime(1700000000L));
        // the start_time / end_time the order and bill screens send
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date), FormatUtils.dayFormat.format(date));
        // The change is (a − b) / b as a signed percentage with two decimals: (15 − 10) / 10 =
        // +50.00% and (8 − 10) / 10 = −20.00%. A zero base gives "--%".
        assertEquals("+50.00%", FormatUtils.formatCompare(15, 10));
        assertEquals("-20.00%", FormatUtils.formatCompare(8, 10));
        assertEquals("--%", FormatUtils.formatCompare(8, 0));
    }
}
