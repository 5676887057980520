/*
 * Links a CoordinatorLayout child that sits below an AppBarLayout to vertical nested scrolling.
 * While a scroll runs, it grows or shrinks the bottom padding of the recycler inside the
 * TabPageFragment in baseContainer, kept within fixed dimension bounds. When scrolling stops, it
 * snaps the child's vertical offset either fully down or back to zero. Snackbars seen during
 * dependency checks are anchored above the child. The padding step needs the FragmentManager
 * passed to the code-side constructor; the XML constructor leaves it null, which switches that
 * step off.
 */
package com.zennemex.allvideo.fastvideodownloader.navigate

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import com.zennemex.allvideo.fastvideodownloader.R
import com.zennemex.allvideo.fastvideodownloader.page.TabPageFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

@Suppress("SameParameterValue")
class BaseContainerBehavior : AppBarLayout.ScrollingViewBehavior {

    constructor(fragmentManager: FragmentManager, listener: Callback) {
        this.listener = listener
        this.fragmentManager = fragmentManager
    }

    private val listener: BaseContainerBehavior.Callback?

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // 只响应垂直方向的嵌套滚动
        if (axes != ViewCompat.SCROLL_AXIS_VERTICAL) {
            // Axes must equal the vertical flag exactly, so a scroll that reports both axes is
            // also refused.
            return false
        }
        return true
    }

    @SuppressLint("RestrictedApi")
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // 依赖视图是 SnackbarLayout 时，更新 Snackbar 的锚点
        if (dependency is Snackbar.SnackbarLayout) {
            updateSnackbar(child, dependency)
        }
        // The Snackbar update is only a side effect; the dependency answer still comes from the
        // parent behavior.
        return super.layoutDependsOn(parent, child, dependency)
    }


 override   fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {

        // This method never writes to consumed, so the full dy still reaches the scrolling target.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)

        // 根据滚动距离调整列表的底部内边距，并限制在最小值与最大值之间
        fragmentManager?.let {
            it.findFragmentById(R.id.baseContainer)?.let {
                if (it is TabPageFragment) {
                    it.view?.let {
                        it.findViewById<View>(R.id.recycler)?.let {
                            val paddingTop = child.context.resources.getDimension(R.dimen.dimen_page_recycler_top_padding).toInt()
                            val paddingMin = child.context.resources.getDimension(R.dimen.dimen_page_recycler_bottom_padding_min)
                            val paddingMax = child.context.resources.getDimension(R.dimen.dimen_page_recycler_bottom_padding_max)
                            // A positive dy shrinks the padding and a negative dy grows it; e.g.
                            // bottom 100 with dy 30 gives 70, which a minimum of 80 raises to 80.
                            var paddingValue = (it.paddingBottom - dy).toFloat()
                            paddingValue = Math.min(paddingMax, paddingValue)
                            paddingValue = Math.max(paddingMin, paddingValue)
                            // Each call resets left and right padding to 0 and top padding to its
                            // fixed dimension.
                            it.setPadding(0, paddingTop, 0, paddingValue.toInt())
                        }
                    }
                }
            }
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)

        child.findViewById<View>(R.id.rootBackground)?.let {

            // This is the halfway point of rootBackground: with height 400, an offset of 250
            // animates to 400, 150 animates to 0, and exactly 200 stays where it is.
            val fromY = it.height.toFloat() / 2
            val translationY = child.translationY
            if (translationY > fromY) {
                ObjectAnimator.ofPropertyValuesHolder(child,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY, it.height.toFloat()))
                    .apply {
                        duration = 200
                    }.start()
            } else if (translationY < fromY) {
                ObjectAnimator.ofPropertyValuesHolder(child,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translationY, 0f))
                    .apply {
                        duration = 200
                    }.start()
            }
        }
    }


    private val fragmentManager: FragmentManager?
    @SuppressLint("PrivateResource")
    private fun updateSnackbar(child: View, snackbarLayout: Snackbar.SnackbarLayout) {
        //Snackbar 的位置由 CoordinatorLayout 管理，这里手动把它的锚点设置为当前子视图 child
        // /1检查 snackbarLayout 的布局参数是否是 CoordinatorLayout.LayoutParams 类型，这是因为 Snackbar 被包裹在 CoordinatorLayout 中，可以对其进行布局行为（锚点、位置等）的自定义。
        if (snackbarLayout.layoutParams is CoordinatorLayout.LayoutParams) {
            //2锚点ID = child 的 ID，Snackbar 显示在 child 的顶部
            val params = snackbarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val id = child.id
            params.anchorId = id
            params.anchorGravity = Gravity.TOP
            params.gravity = Gravity.TOP
            // Assigning the params back makes the Snackbar lay out again with its new anchor.
            snackbarLayout.layoutParams = params
        }
    }

    interface Callback {
        fun translationY(translationY: Float)
    }

    @SuppressLint("NewApi")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // When inflated from XML there is no FragmentManager, so onNestedPreScroll skips the
        // padding change.
        this.listener = null
        this.fragmentManager = null
    }

}
