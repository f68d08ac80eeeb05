/*
 * Plain holder for a trip confirmation: a title, seat settings and the cars to choose from, with
 * bean-style getters. The seat counts are boxed Integers, so any of them can be null. Callers must
 * check for null before unboxing.
 */
package com.didi.sdk.business.core.sfc.api.model;

import java.util.List;

/**
 * What a hitch-ride trip confirms: the cars to choose from and the seats.
 */
public class ConfirmInfo {
    public String title;
    public SeatInfo seatInfo;
    public List<CarItem> carItems;

    public String getTitle() {
        return title;
    }

    public SeatInfo getSeatInfo() {
        return seatInfo;
    }

    public List<CarItem> getCarItems() {
        return carItems;
    }

    public static class SeatInfo {
        public String title;
        /** How many seats the grid offers. */
        public Integer count;
        /** The seats the car has, by default. */
        public Integer defaultSeatCount;
        /** The seats the driver last chose. */
        public Integer seatCount;

        public String getTitle() {
            return title;
        }

        /**
         * Returns the boxed value as it is; unboxing a null into an int throws
         * NullPointerException.
         */
        public Integer getCount() {
            return count;
        }

        public Integer getDefaultSeatCount() {
            return defaultSeatCount;
        }

        public Integer getSeatCount() {
            return seatCount;
        }
    }

    /**
     * A car is built with its id and title together; both may be null.
     */
    public static class CarItem {
        public String id;
        public String title;

        public CarItem(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }
}
