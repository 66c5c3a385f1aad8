/*
 * Shows the stored user's profile and menu rows. onCreateView inflates the layout, checks the
 * required children and keeps them in a FragmentMineBinding. onViewCreated attaches click
 * callbacks to each row. onResume reloads the user from UserStore, and updateUserInfo writes the
 * masked phone, nickname, VIP label and avatar into the views. The binding lives only between
 * onCreateView and onDestroyView, so every view access goes through the nullable binding and does
 * nothing once the view is gone.
 */
package com.model.sketch3d.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.imageview.ShapeableImageView
import com.model.sketch3d.R
import com.model.sketch3d.data.UserInfoBean
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.databinding.FragmentMineBinding
import app.support.UserStore
import androidx.viewbinding.ViewBindings

class MineFragment : Fragment() {

  var binding: FragmentMineBinding? = null
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_mine, container, false)

    //查找布局中必需的子控件, 缺失时抛出异常
    fun <T : View> requireChild(id: Int): T {
      @Suppress("UNCHECKED_CAST")
      return ViewBindings.findChildViewById<View>(view, id) as T?
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    val mineAboutLayout = requireChild<LinearLayoutCompat>(R.id.mineAboutLayout)
    val mineBuyVipLayout = requireChild<LinearLayoutCompat>(R.id.mineBuyVipLayout)
    val mineCollectionLayout = requireChild<LinearLayoutCompat>(R.id.mineCollectionLayout)
    val mineIssueLayout = requireChild<LinearLayoutCompat>(R.id.mineIssueLayout)
    val mineStudyRecordLayout = requireChild<LinearLayoutCompat>(R.id.mineStudyRecordLayout)
    // These views are only checked for presence; the binding does not keep them.
    requireChild<AppCompatTextView>(R.id.mine_title_tv)
    requireChild<AppCompatImageView>(R.id.mine_top_bg)
    requireChild<AppCompatImageView>(R.id.mine_top_vip)
    val mineUserHeadImg = requireChild<ShapeableImageView>(R.id.mineUserHeadImg)
    val mineUserInfoLayout = requireChild<LinearLayoutCompat>(R.id.mineUserInfoLayout)
    requireChild<ConstraintLayout>(R.id.mineUserInfoTopLayout)
    val mineUserNickNameTv = requireChild<AppCompatTextView>(R.id.mineUserNickNameTv)
    val mineUserPhoneNumTv = requireChild<AppCompatTextView>(R.id.mineUserPhoneNumTv)
    val mineUserVipLevelTv = requireChild<AppCompatTextView>(R.id.mineUserVipLevelTv)
    val mineUserVipView = requireChild<LinearLayoutCompat>(R.id.mineUserVipView)

    // The cast requires the layout root to be a ConstraintLayout; the binding is stored before its
    // root is handed back to the framework.
    return FragmentMineBinding(
      view as ConstraintLayout,
      mineAboutLayout,
      mineBuyVipLayout,
      mineCollectionLayout,
      mineIssueLayout,
      mineStudyRecordLayout,
      mineUserHeadImg,
      mineUserInfoLayout,
      mineUserNickNameTv,
      mineUserPhoneNumTv,
      mineUserVipLevelTv,
      mineUserVipView
    ).apply {
      binding = this
    }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding?.run {
      // Each row gets a callback object built around this fragment, registered through
      // onDebounceClick.
      mineBuyVipLayout.onDebounceClick(callback = OpenBuyVipClick(this@MineFragment))

      mineUserInfoLayout.onDebounceClick(callback = OpenUserInfoClick(this@MineFragment))

      mineStudyRecordLayout.onDebounceClick(callback = OpenStudyRecordClick(this@MineFragment))

      mineCollectionLayout.onDebounceClick(callback = OpenUserCollectClick(this@MineFragment))

      mineIssueLayout.onDebounceClick(callback = OpenIssueClickListener(this@MineFragment))

      mineAboutLayout.onDebounceClick(callback = OpenAboutClickListener(this@MineFragment))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references held after the view is destroyed; later updateUserInfo calls then
    // change nothing.
    binding = null
  }

  /**
   * 刷新用户信息
   */
  override fun onResume() {
    super.onResume()
    // Runs on every resume, so changes to the stored user show when this fragment comes back; any
    // exception, including a too-short id in updateUserInfo, is printed and the views keep their
    // old values.
    try {
      //设置信息
      UserStore.getUserInfo()?.let { it -> updateUserInfo(it) }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun updateUserInfo(userInfoBean: UserInfoBean) {
    //手机号码
    userInfoBean.phone.let {
      // Null, empty or non-11-character numbers show only the mask; an 11-character number keeps
      // its first seven characters, e.g. 12345678901 becomes 1234567****.
      when {
        it.isNullOrEmpty() -> {
          binding?.mineUserPhoneNumTv?.text = "****"
        }
        it.length == 11 -> {
          binding?.mineUserPhoneNumTv?.text = it.replaceRange(7, 11, "****")
        }
        else -> {
          binding?.mineUserPhoneNumTv?.text = "****"
        }
      }
    }

    //昵称
    userInfoBean.nickName?.let { nickName ->
      when {
        // Empty and null nicknames both fall back to 新用户 plus characters 10 to 13 of the id, which
        // must have at least 14 characters or substring throws.
        nickName.isEmpty() -> {
          binding?.mineUserNickNameTv?.text =
            "新用户" + userInfoBean.id.substring(10 until 14)
        }
        else -> {
          binding?.mineUserNickNameTv?.text = nickName
        }
      }
    } ?: run {
      binding?.mineUserNickNameTv?.text =
        "新用户" + userInfoBean.id.substring(10 until 14)
    }

    if (UserStore.isVip()) {
      //显示VIP控件
      binding?.mineUserVipView?.visibility = View.VISIBLE
      userInfoBean.vipType?.let {
        if (it.contains("VIP")) {
          // Drops the first three characters (appending range 0 to 0 adds nothing), so VIP2
          // becomes 2; when the type lacks VIP the text view keeps its previous text.
          val sb = StringBuilder(it.length - 3)
          sb.append(it, 0, 0)
            .append(it, 3, it.length)
          binding?.mineUserVipLevelTv?.text = sb.toString()
        }
      }
    } else {
      binding?.mineUserVipView?.visibility = View.GONE
    }

    //头像
    userInfoBean.avatar?.let {
      when {
        // An empty avatar leaves whatever image the layout already shows.
        it.isEmpty() -> {//默认头像
        }
        else -> {//网络头像url
          binding?.mineUserHeadImg?.let { headImg ->
            val imageLoader = coil.Coil.imageLoader(headImg.context)
            val request = coil.request.ImageRequest.Builder(headImg.context)
            request.data(it)
            request.target(headImg)
            request.crossfade(true)
            request.placeholder(R.drawable.avatar)
            imageLoader.enqueue(request.build())
          }
        }
      }
    }
  }
}
