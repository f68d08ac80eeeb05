/*
 * Holds the state of a paged message list and exposes it as LiveData for a view to observe.
 * updateParams stores the tab, refresh type and page, and passes them to a DataRequest. The
 * request's callbacks post work through Schedulers, and handleResult then appends a page, replaces
 * the list or hides the footer. Refresh type 1 appends, and type 2 falls back to cached data on
 * failure. Every observable value is set with postValue, so observers get updates asynchronously.
 */
package msg.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.config.ServiceManager
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.tools.utils.Schedulers
import msg.params.Params
import msg.params.ParamsManager
import msg.count.MsgCount

class MsgViewModel : ViewModel(), DataRequest.ResponseCallback {

    private val _homeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>> get() = _homeMsgList

    private val _emptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean> get() = _emptyShowing

    private val _msgCount = MutableLiveData<MsgCount>()
    val msgCount: LiveData<MsgCount> get() = _msgCount

    private val _moreType = MutableLiveData<String>()
    val moreType: LiveData<String> get() = _moreType

    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean> get() = _showLoading

    private val _showRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean> get() = _showRefresh

    private val _tabs = MutableLiveData<List<PagerInfo.TabData>>()
    val tabs: LiveData<List<PagerInfo.TabData>> get() = _tabs

    private val _currentType = MutableLiveData<Int>()
    val currentType: LiveData<Int> get() = _currentType

    /**
     * Registers this view model as the callback, so onDataLoaded and onDataError arrive here.
     */
    var request: DataRequest? = DataRequest().apply {
        setCallback(this@MsgViewModel)
    }

    var mTabType = 0

    private var mParamsManager: ParamsManager? = null
    /**
     * Messages accumulated across pages; the same list instance is posted after every change.
     */
    private val mInfos = ArrayList<HomeMsg>()

    var mRefreshType = 0
    var mPageNumber = 0

    private fun hideMore() {
        _moreType.postValue(HIDE_MORE)
        _showRefresh.postValue(false)
    }

    /**
     * A non-empty result replaces mInfos and resets the page to 1. An empty result keeps any
     * earlier list and only hides the footer, or shows the empty state when nothing was loaded
     * before.
     */
    private fun refreshData(pagerInfo: PagerInfo?) {
        _showRefresh.postValue(false)
        mParamsManager?.setPage(1)
        if (hasMsgList(pagerInfo)) {
            _emptyShowing.postValue(false)
            mInfos.clear()
            mInfos.addAll(pagerInfo!!.data.mList)
            // Ten or more items means another page may exist: 10 gives SHOW_LOAD_MORE, 9 gives
            // SHOW_NO_MORE.
            updateMoreType(mInfos.size >= 10)
            _homeMsgList.postValue(mInfos)
        } else {
            if (mInfos.size > 0) {
                hideMore()
            } else {
                _emptyShowing.postValue(true)
            }
        }
    }

    fun updateMsgCount(msgCount: MsgCount) {
        _msgCount.postValue(msgCount)
    }

    override fun onDataLoaded(pagerInfo: PagerInfo?) {
        _currentType.postValue(mTabType)
        // Success needs non-null data and errno 0, but tab -9999 proceeds even on a failed
        // response; handleResult returns early if data is null.
        if ((pagerInfo != null && pagerInfo.data != null && pagerInfo.errno == 0) || mTabType == -9999) {
            Schedulers.post(Runnable {
                // Appended pages (refresh type 1) are not saved through ServiceManager.
                if (mRefreshType != 1) {
                    ServiceManager.getInstance().saveData(mTabType, pagerInfo)
                }
                _showLoading.postValue(false)
                handleResult(pagerInfo)
            })
        } else {
            scheduleLoad()
        }
    }

    fun updateParams(paramsManager: ParamsManager, params: Params) {
        mParamsManager = paramsManager
        mTabType = params.tabType
        mRefreshType = params.refreshType
        mPageNumber = params.pageNumber
        // The callbacks read these stored values later, so they reflect the latest call.
        request?.updateParams(mTabType, mPageNumber)
    }

    override fun onDataError() {
        _currentType.postValue(mTabType)
        scheduleLoad()
    }

    private fun updateMoreType(more: Boolean) {
        if (more) {
            _moreType.postValue(SHOW_LOAD_MORE)
        } else {
            _moreType.postValue(SHOW_NO_MORE)
        }
    }

    private fun scheduleLoad() {
        Schedulers.post(Runnable {
            _showLoading.postValue(false)
            // Refresh type 2 falls back to the tab's cached data; other types only hide the footer
            // and keep the current list.
            if (mRefreshType == 2) {
                handleResult(ServiceManager.getInstance().getCachedData(mTabType))
            } else {
                hideMore()
            }
        })
    }

    fun appendData(data: PagerInfo?, pageNumber: Int) {
        _emptyShowing.postValue(false)
        if (hasMsgList(data)) {
            data?.data?.mList?.let {
                mInfos.addAll(it)
            }
            // The page number is recorded only after a non-empty page has been appended.
            mParamsManager?.setPage(pageNumber)
            // The threshold checks this page's size, not the total: a page of 4 after 20 items
            // gives SHOW_NO_MORE.
            updateMoreType(data?.data?.mList?.size ?: 0 >= 10)
            _homeMsgList.postValue(mInfos)
        } else {
            // An empty page keeps the existing list and marks the end.
            _moreType.postValue(SHOW_NO_MORE)
        }
    }

    fun handleResult(data: PagerInfo?) {
        val resultData = data?.data ?: return
        val msgList = resultData.mList
        if (msgList != null) {
            for (msg in msgList) {
                // Each message is tagged with the current tab type before it is stored.
                msg.msgTabType = mTabType
            }
        }

        // Tabs are posted only when non-empty, so an empty tab list leaves the earlier tabs in
        // place.
        if ((resultData.mTabDatas?.size ?: 0) > 0) {
            _tabs.postValue(resultData.mTabDatas)
        }

        // Tab -9999 never changes the list; it only hides the footer.
        if (mTabType == -9999) {
            hideMore()
        } else if (mRefreshType == 1) {
            appendData(data, mPageNumber)
        } else {
            refreshData(data)
        }

    }


    /**
     * True only when the list is non-null and has at least one item.
     */
    private fun hasMsgList(data: PagerInfo?): Boolean {
        if (data?.data != null) {
            val hasMsgList = data.data.mList
            if (hasMsgList != null && hasMsgList.size > 0) {
                return true
            }
        }
        return false
    }


    companion object {
        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE"
        const val SHOW_NO_MORE = "SHOW_NO_MORE"
        const val HIDE_MORE = "HIDE_MORE"
    }

}
