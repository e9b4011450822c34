/*
 * Holds one serializable traffic entry, with a label, payload bytes, a type and total and offset
 * counters, and orders entries by their net amount.
 */
package com.dalvebex.utils;

import java.io.Serializable;

public final class TrafficRecord implements Serializable, Comparable {
    private byte[] payload = null;
    private String label = "";
    private int type = 0;
    private long total = 0;
    private long offset = 0;

    public final long getTotal() {
        return total;
    }

    public final void setType(int i) {
        type = i;
    }

    public final void setTotal(long l) {
        total = l;
    }

    public final void setLabel(String string) {
        label = string;
    }

    public final void setPayload(byte[] bs) {
        payload = bs;
    }

    public final long getOffset() {
        return offset;
    }

    public final void setOffset(long l) {
        offset = l;
    }

    public final byte[] getPayload() {
        return payload;
    }

    // 按 total - offset 降序排列
    @Override
    public final int compareTo(Object object) {
        TrafficRecord trafficRecord = (TrafficRecord) object;
        // Putting the other record's net value first yields descending order: nets 500 and 200
        // sort as 500 then 200. A non-TrafficRecord argument throws ClassCastException at the
        // cast.
        return Long.compare(trafficRecord.total - trafficRecord.offset, total - offset);
    }

    public final String getLabel() {
        return label;
    }
}
