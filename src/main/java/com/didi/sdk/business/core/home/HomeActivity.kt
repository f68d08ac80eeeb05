/*
 * Lists the home page's cards and keeps them up to date from two sources: HHHomeRepository's page
 * info and HomeMsgManager's messages. Both callbacks rebuild the whole list on the UI thread from
 * the last page info, so pushed messages appear only after a page has arrived. The activity sets
 * the repository's running flag on resume and clears it on pause. That flag decides whether late
 * answers count as current.
 */
package com.didi.sdk.business.core.home

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.home.api.HomeListModel
import com.didi.sdk.business.core.home.api.ListApi
import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.home.util.HomeEventTracker
import nj.HomeMsgManager

/**
 * The launcher: the home page's cards, loaded by HHHomeRepository; pushed messages join them.
 */
class HomeActivity : Activity(), HHHomeRepository.HomePageListener, HomeMsgManager.Listener {

    private val adapter = HHHomeListAdapter()
    private lateinit var emptyView: TextView
    private var pageInfo: HomePageInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_home_activity)
        emptyView = findViewById(R.id.home_empty)
        findViewById<RecyclerView>(R.id.home_list).apply {
            layoutManager = LinearLayoutManager(this@HomeActivity)
            adapter = this@HomeActivity.adapter
        }
        HomeMsgManager.addListener(this)
        HHHomeRepository.loadHomePage(this)
    }

    override fun onResume() {
        super.onResume()
        // Answers checked by ResponseCallback count as current only between this call and onPause.
        HHHomeRepository.setRunning(true)
    }

    override fun onPause() {
        HHHomeRepository.setRunning(false)
        super.onPause()
    }

    override fun onDestroy() {
        HomeMsgManager.removeListener(this)
        super.onDestroy()
    }

    override fun onHomePageInfo(homePageInfo: HomePageInfo) {
        runOnUiThread {
            pageInfo = homePageInfo
            if (homePageInfo.errno == 0) HomeEventTracker.trackMainPageLoadSuccess()
            show()
        }
    }

    override fun onHomeMsgsChanged() {
        runOnUiThread { show() }
    }

    private fun show() {
        // Nothing is shown before the first page info arrives, even if messages are already known.
        val info = pageInfo ?: return
        val items = ArrayList<ListApi.Item>()
        // The banner card is added only when its list is non-empty, and it always comes first.
        if (!info.bannerInfo?.banners.isNullOrEmpty()) {
            items += HomeListModel.Item(HHHomeListAdapter.TYPE_BANNER, info.bannerInfo)
        }
        (HomeMsgManager.getMsgs() + info.msgs.orEmpty()).forEach { msg: HomeMsg ->
            items += HomeListModel.Item(msg.mType, msg)
        }
        // Pushed messages come before the page's own messages. The adapter drops any message whose
        // type is not a card type it shows.
        adapter.items = items
        // Runs after the adapter has filtered, so a page whose messages all have unknown types
        // still shows the empty text. A nonzero errno picks the load-error text instead.
        emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        emptyView.setText(if (info.errno == 0) R.string.hh_home_empty else R.string.hh_home_load_error)
    }
}
