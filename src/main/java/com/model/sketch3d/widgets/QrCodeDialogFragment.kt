/*
 * Builds the dialog itself rather than a fragment view: a titleless dialog in the ThemeDialog
 * style, with its layout set directly and centred on screen. Coil loads the image and the caption
 * is set while the dialog is created.
 */
package com.model.sketch3d.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import coil.load
import com.model.sketch3d.R

/**
 * Shows the home page's QR code: the image at [content] (HomeEwm's cover) and [title] (its
 * customYi) under it. A tap outside closes it.
 */
class QrCodeDialogFragment(private val content: String = "", private val title: String = "") : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.ThemeDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_qr_code)
        dialog.setCanceledOnTouchOutside(true)
        // The attributes are read, changed and assigned back, because assigning them is what makes
        // the window apply the new gravity.
        dialog.window?.attributes = dialog.window?.attributes?.apply { gravity = Gravity.CENTER }
        // Both lookups are null-safe, so if an id is missing from the layout, that part is simply
        // skipped.
        dialog.findViewById<AppCompatImageView>(R.id.qrCodeImg)?.load(content) { crossfade(true) }
        dialog.findViewById<AppCompatTextView>(R.id.qrPhoneTv)?.text = title
        return dialog
    }
}
