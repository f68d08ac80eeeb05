package app.citydata;

import com.sdk.address.address.storage.auto.SingleCityDataEntityDao;
import com.sdk.address.fastframe.CollectionUtils;

import java.util.Iterator;
import java.util.List;

import gd0.DaoSession;
import org.greenrobot.greendao.DaoException;

/**
 * Database entity for one city. The POI list is loaded lazily and needs a DAO session, which
 * setDaoSession attaches.
 */
public class SingleCityDataEntity {
    public Long id;
    public long cityId;
    public long updatedAt;
    public String cityName;
    public List<PoiEntity> poiList;
    /** Used to resolve relations */
    public transient DaoSession daoSession;
    /** Used for active entity operations. */
    public transient SingleCityDataEntityDao myDao;
    public SingleCityDataEntity(Long id, long cityId, long updatedAt,
            String cityName) {
        this.id = id;
        this.cityId = cityId;
        this.updatedAt = updatedAt;
        this.cityName = cityName;
    }
    public SingleCityDataEntity() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public long getUpdatedAt() {
        return this.updatedAt;
    }
    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
    public String getCityName() {
        return this.cityName;
    }
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    public long getCityId() {
        return this.cityId;
    }
    public void setCityId(long cityId) {
        this.cityId = cityId;
    }
    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PoiEntity> getPoiList() {
        // The query runs outside the lock. Two threads may both query, but only the first result
        // is stored and the other is dropped.
        if (poiList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // A detached entity throws before this point, so the query always has a session.
            List<PoiEntity> poiListNew = daoSession.getPoiEntityDao()._querySingleCityDataEntity_PoiList(id);
            // The null check is repeated under the lock so a list already set by another thread is
            // not overwritten.
            synchronized (this) {
                if (poiList == null) {
                    poiList = poiListNew;
                }
            }
        }
        return poiList;
    }
    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPoiList() {
        // The next getPoiList call queries again, so it needs an attached session.
        poiList = null;
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }
    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
    /** called by internal mechanisms, do not call yourself. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. After that, delete, refresh, update and a lazy
        // getPoiList all throw DaoException.
        myDao = daoSession != null ? daoSession.getSingleCityDataEntityDao() : null;
    }

    @Override
    public String toString() {
        String poiListString = "null";
        // This reads the field directly and never triggers the lazy query. A null or empty list
        // prints "null".
        if (!CollectionUtils.isEmpty(poiList)) {
            poiListString = "";
            Iterator<PoiEntity> iterator = poiList.iterator();
            while (iterator.hasNext()) {
                // Names are joined with no separator, so "A" and "B" print as "AB".
                poiListString = poiListString + iterator.next().getName();
            }
        }

        return "SingleCityDataEntity{" +
                "id=" + id +
                ", poiList='" + poiListString + '\'' +
                '}';
    }
}
