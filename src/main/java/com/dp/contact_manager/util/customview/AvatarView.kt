/*
 * Shows a contact as a circle: either a photo loaded through Glide or, when there is no photo, the
 * uppercased first letter of the name, with an optional tint on the background view. setContact
 * passes a Contact's photo URI and display name to setAvatarInfo, which picks one of the two modes
 * and can be called again on the same view to switch between them.
 */
package com.dp.contact_manager.util.customview

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dp.contact_manager.R
import com.dp.contact_manager.data.model.Contact
import com.dp.contact_manager.databinding.ViewAvatarBinding

class AvatarView : ConstraintLayout {
    private val binding: ViewAvatarBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewAvatarBinding.inflate(LayoutInflater.from(context), this, true)

        post{
            // Posted so it runs after layout, when width is known; text size is half the width in
            // pixels, e.g. 120 px wide gives 60 px text.
            binding.tvAvatar.setTextSize(TypedValue.COMPLEX_UNIT_PX, width/2f)
        }
    }

    fun setContact(contact: Contact, color: Int? = null){
        setAvatarInfo(contact.photoUri, contact.nameToDisplay, color)
    }

    fun setAvatarInfo(photoUri: String?, name: String, color: Int? = null) {
        if(photoUri.isNullOrEmpty()){
            // Load name; a photo load still running for the contact shown before is cancelled
            Glide.with(binding.ivAvatar).clear(binding.ivAvatar)
            binding.ivAvatar.setImageDrawable(null)
            binding.tvAvatar.isVisible = true
            // An empty name has no first character and falls back to the n_a string.
            binding.tvAvatar.text = name.firstOrNull()?.toString()?.uppercase() ?: context.getString(R.string.n_a)
        }else{
            // Load avatar
            Glide.with(binding.ivAvatar).load(photoUri).circleCrop().into(binding.ivAvatar)
            binding.tvAvatar.isVisible = false
        }

        // With a null color the current background filter is left as it was.
        if(color!=null){
            // Tint the v_avatar background
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
                binding.vAvatar.background.colorFilter = BlendModeColorFilter(
                    color,
                    BlendMode.SRC_ATOP
                )
            }else{
                binding.vAvatar.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
