package com.bridge.core.util

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.share.wechat.ShareParams
import app.share.wechat.delegate.ShareDelegate
import com.bridge.main.share.ShareInfo
import com.teltavik.fread.R

/** Offers the WeChat chat and the WeChat moments for [info] and shares it as a web page there. */
fun showShareDialog(info: ShareInfo, fragmentManager: FragmentManager, tag: String) {
    ShareDialog(info).show(fragmentManager, tag)
}

class ShareDialog(private val info: ShareInfo? = null) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val targets = arrayOf(getString(R.string.share_wechat), getString(R.string.share_moments))
        return AlertDialog.Builder(requireContext())
            .setItems(targets) { _, which ->
                // shareType 1 (moments) for the second entry, 0 (chat) for the first
                info?.let {
                    ShareDelegate.holder.getInstance().share(requireContext(),
                        ShareParams.createWebpageShare(which == 1, it.content, it.cover, it.bookName, it.author))
                }
            }
            .create()
    }
}
