/*
 * Shows and edits the stored user's profile. onCreate inflates the layout, checks the required
 * views, fills the fields from UserStore and starts in read-only mode through resetEditState. The
 * title bar's menu text toggles isEditing, enabling the nickname and phone fields and relabeling
 * the submit button. The other buttons and the head image get callback objects built around this
 * activity. An avatar pick result arrives through registerResult, which is registered when the
 * activity is constructed.
 */
package com.model.sketch3d.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.MotionButton
import com.google.android.material.imageview.ShapeableImageView
import com.gyf.immersionbar.ImmersionBar
import com.model.sketch3d.R
import com.model.sketch3d.ext.onDebounceClick
import com.model.sketch3d.widgets.TitleLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.model.sketch3d.databinding.ActivityUserInfoBinding
import app.support.UserStore
import androidx.viewbinding.ViewBindings

/**
 *  用户信息
 */
class UserInfoActivity : AppCompatActivity() {

  companion object {
    const val MODE_DEFAULT = 0
  }

  /**
   * Assigned in onCreate; resetEditState and the menu click read it, so calling them before
   * onCreate throws UninitializedPropertyAccessException.
   */
  lateinit var _binding: ActivityUserInfoBinding
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val view = layoutInflater.inflate(R.layout.activity_user_info, null, false)

    //查找布局中必需的子控件, 缺失时抛出异常
    fun <T : View> requireChild(id: Int): T {
      @Suppress("UNCHECKED_CAST")
      return ViewBindings.findChildViewById<View>(view, id) as T?
        ?: throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }

    val revokedBtn = requireChild<MotionButton>(R.id.revokedBtn)
    val submitBtn = requireChild<MotionButton>(R.id.submitBtn)
    val titleBar = requireChild<TitleLayout>(R.id.titleBar)
    val userInfoHeadImg = requireChild<ShapeableImageView>(R.id.userInfoHeadImg)
    val userInfoNickNameEdit = requireChild<AppCompatEditText>(R.id.userInfoNickNameEdit)
    val userInfoPhoneEdit = requireChild<AppCompatEditText>(R.id.userInfoPhoneEdit)
    val userInfoRealNameEdit = requireChild<AppCompatEditText>(R.id.userInfoRealNameEdit)
    val userInfoSexTv = requireChild<AppCompatTextView>(R.id.userInfoSexTv)

    // The cast requires the layout root to be a LinearLayoutCompat.
    ActivityUserInfoBinding(
      view as LinearLayoutCompat,
      revokedBtn,
      submitBtn,
      titleBar,
      userInfoHeadImg,
      userInfoNickNameEdit,
      userInfoPhoneEdit,
      userInfoRealNameEdit,
      userInfoSexTv
    ).apply {
      _binding = this
    }.run {
      setContentView(this.root)
      // Requests a transparent status bar with dark text and content fitted to system windows;
      // none of it takes effect until init() applies it.
      ImmersionBar.with(this@UserInfoActivity).apply {
        this.fitsSystemWindows(true)
        this.transparentStatusBar()
        this.statusBarDarkFont(true)
        this.init()
      }
      // If UserStore has no user the fields stay as inflated; an empty avatar URL skips loading.
      UserStore.getUserInfo()?.also { userInfo ->
        userInfoNickNameEdit.setText(userInfo.nickName)
        userInfoRealNameEdit.setText(userInfo.realName)
        userInfoPhoneEdit.setText(userInfo.phone)
        userInfo.avatar?.also { avatar ->
          if (avatar.isNotEmpty()) {
            //网络头像url
            val imageLoader = coil.Coil.imageLoader(userInfoHeadImg.context)
            val context = userInfoHeadImg.context
            val request = coil.request.ImageRequest.Builder(context)
            request.data(avatar)
            request.target(userInfoHeadImg)
            request.crossfade(true)
            request.placeholder(R.drawable.avatar)
            imageLoader.enqueue(request.build())
          }
        }
      }

      // Called after the fields are filled, so they open disabled, with the menu reading 编辑 and
      // the submit button 退出登录.
      resetEditState()

      titleBar.binding.apply {
        (this.tvMenu as TextView).visibility = View.VISIBLE
        val rightBtn = this.tvMenu as TextView
        rightBtn.text = "编辑"
        // A tap while editing calls resetEditState, which restores the labels and disables the
        // fields without saving anything.
        rightBtn.setOnClickListener {
          if (this@UserInfoActivity.isEditing) {
            this@UserInfoActivity.resetEditState()
          } else {
            //进入编辑状态
            this@UserInfoActivity.isEditing = true
            rightBtn.text = "完成"
            _binding.submitBtn.text = "保存信息"
            _binding.userInfoNickNameEdit.isEnabled = true
            _binding.userInfoPhoneEdit.isEnabled = true
          }
        }
      }

      userInfoSexTv.onDebounceClick(callback = ShowGenderMenuListener(this@UserInfoActivity))

      userInfoHeadImg.onDebounceClick(callback = RequestStoragePermissionListener(this@UserInfoActivity))

      submitBtn.onDebounceClick(callback = SaveUserInfoListener(this@UserInfoActivity))

      revokedBtn.onDebounceClick(callback = LogoutConfirmClick(this@UserInfoActivity))
    }
  }

  /**
   * Initialized with the object, before onCreate, because registerForActivityResult must be called
   * before the activity is started; AvatarPickHandler receives the returned result.
   */
  @JvmField
  val registerResult =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AvatarPickHandler(this))

  //退出编辑状态
  fun resetEditState() {
    isEditing = false
    (_binding.titleBar.binding.tvMenu as TextView).text = "编辑"
    _binding.submitBtn.text = "退出登录"
    _binding.userInfoNickNameEdit.isEnabled = false
    _binding.userInfoPhoneEdit.isEnabled = false
    _binding.userInfoRealNameEdit.isEnabled = false
  }

  @JvmField
  var hasChanges = false
  @JvmField
  var editCounter = 0
  /**
   * Set to true only by the menu click and cleared only by resetEditState.
   */
  var isEditing = false
  var originalNickName: String = ""
  @JvmField
  var originalPhone: String = ""
}
