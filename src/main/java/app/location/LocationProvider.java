package app.location;

import android.location.Location;

import com.didi.flp.data_structure.NetLocation;

import java.util.List;

public abstract class LocationProvider {

    /**
     * onLocation delivers single fixes. setBatchCallback hands over the callback that receives
     * batched network locations.
     */
    public interface LocationListener {
        /**
         * 位置结果回调
         *
         * @param processTime 时间
         * @param location    位置
         */
        void onLocation(long processTime, Location location);

        /**
         * 设置批量数据回调
         *
         * @param netLocationCallback 批量回调
         */
        void setBatchCallback(NetLocationCallback netLocationCallback);
    }

    /**
     * Batched lists arrive through onNetLocations. Failures arrive through onError as an integer
     * code.
     */
    public interface NetLocationCallback {
        /**
         * 批量位置数据回调
         *
         * @param processTime 时间
         * @param locations   位置列表
         */
        void onNetLocations(long processTime, List<NetLocation> locations);

        /**
         * 错误回调
         *
         * @param errCode 错误码
         */
        void onError(int errCode);
    }

    /**
     * 0 marks the idle state.
     */
    public static final int stateIdle = 0;

    public abstract void startLocating(LocationListener locationListener);

}
