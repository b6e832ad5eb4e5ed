/*
 * Shows a subscription screen with a looping horizontal card carousel, a vertical item list and a
 * pulsing continue button. initViewsAndTrack reads the source and tracking data from the intent
 * and creates both adapters. startAnimationAndObserve wires the click handler and the
 * SubscribeViewModel LiveData into those adapters. The adapter updates use safe calls, so data
 * that arrives while an adapter is null is dropped. onStop pauses carousel scrolling and onRestart
 * resumes it.
 */
package com.kk.subscribe.ui

import app.subscribe.adapter.SubscribeAdapter
import app.subscribe.adapter.SubscribeCardAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BindingActivity
import com.kk.subscribe.sdk.BillingHelper
import com.tallatro.util.LifecycleAnimator
import app.ui.binding.ActivitySubscribeBinding
import app.util3.getSource
import app.util3.getViewModelFactory
import app.ui.util.StatusBarStyler
import subscribe.SubscribeClickHandler
import subscribe.SubscribeViewModel
import app.track.readFromIntent
import app.util2.EventObserver
import app.util2.showToast

class SubscribeActivity : BindingActivity<ActivitySubscribeBinding>() {

    /**
     * Builds the ViewModel from this activity's store with the factory from getViewModelFactory;
     * the delegated viewModel property resolves it on first access.
     */
    private val viewModelLazy = ViewModelLazy(
        SubscribeViewModel::class,
        { viewModelStore },
        { getViewModelFactory(this) },
        { defaultViewModelCreationExtras },
    )

    internal var itemAdapter: SubscribeAdapter? = null

    private var cardAdapter: SubscribeCardAdapter? = null

    private var source: String = ""

    /**
     * A single handler instance serves the close, continue and policy views.
     */
    private val clickListener = SubscribeClickHandler(this, 0)

    override fun inflateBinding(): ActivitySubscribeBinding =
        ActivitySubscribeBinding.inflate(this.layoutInflater)

    override fun startAnimationAndObserve() {
        //继续按钮循环缩放动画，随生命周期启停
        lifecycle.addObserver(LifecycleAnimator(binding.run {
            AnimatorSet().apply {
                // Each axis shrinks to 0.9 and back to 1 within one 1300 ms cycle and repeats
                // forever; both axes play together, so the button scales evenly.
                val frameScaleX = ObjectAnimator.ofFloat(continueLayout, "scaleX", 1.0f, 0.9f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                }
                val frameScaleY = ObjectAnimator.ofFloat(continueLayout, "scaleY", 1.0f, 0.9f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                }
                playTogether(frameScaleX, frameScaleY)
                duration = 1300
                interpolator = LinearInterpolator()
            }
        }))
        //start时点击事件观察代码块
        binding.closeIV.setOnClickListener(clickListener)
        binding.continueLayout.setOnClickListener(clickListener)
        binding.tvPolicy.setOnClickListener(clickListener)
        // Each emission replaces the whole card list and reconfigures the carousel, giving it a
        // fresh layout manager and starting scrolling at 20.
        viewModel.cards.observe(this) {
            cardAdapter?.apply {
                cards.clear()
                cards.addAll(it)
                notifyDataSetChanged()
            }
            binding.cardRecyclerview.apply {
                layoutManager = LinearLayoutManager(this@SubscribeActivity, RecyclerView.HORIZONTAL, false)
                setHasLoopEnabled(true)
                setCanTouch(true)
                adapter = cardAdapter
                scroll(20)
            }
        }

        viewModel.items.observe(this) {
            itemAdapter?.apply {
                items.clear()
                items.addAll(it)
                notifyDataSetChanged()
            }
        }
        viewModel.message.observe(this, EventObserver {
            this.showToast(it)
        })

        // Hides the call-to-action group once subscribed is true and shows it otherwise.
        viewModel.subscribed.observe(this) {
            binding.ctaGroup.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    override fun initViewsAndTrack() {
        StatusBarStyler.applyDefaultStyle(this)
        // A missing source becomes an empty string.
        source = intent.getSource().orEmpty()
        // track init
        viewModel.trackSpec = intent.readFromIntent()?.apply {
            if (pageName.isNullOrEmpty()) {
                pageName = source
            }
        }
        cardAdapter = SubscribeCardAdapter(this)
        itemAdapter = SubscribeAdapter(this)
        binding.recyclerItems.apply {
            layoutManager = LinearLayoutManager(this@SubscribeActivity, RecyclerView.VERTICAL, false)
            adapter = itemAdapter
        }

        // Pressing back only finishes the activity.
        onBackPressedDispatcher.addCallback {
            finish()
        }

    }

    override fun onRestart() {
        super.onRestart()
        //恢复被暂停的自动滚动
        if ((cardAdapter?.itemCount ?: 0) > 0) {
            binding.cardRecyclerview.apply {
                if (paused) {
                    paused = false
                    scroll(speed)
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Notifies the billing data source on every resume when one exists.
        BillingHelper.dataSource?.onResume()
    }

    override fun onStop() {
        super.onStop()
        //暂停自动滚动
        binding.cardRecyclerview.paused = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    internal val viewModel: SubscribeViewModel by viewModelLazy

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
