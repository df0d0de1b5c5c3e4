/*
 * Wraps Glide to load images into ImageViews, each with a spinning progress placeholder and with
 * cropping, error drawable and disk caching chosen per use: rounded file thumbnails, uncached
 * full-screen images, circular profiles, circular app icons and logos. The model overloads of
 * loadProfile pick a source in a fixed order: an existing non-directory file path, then the
 * literal "Team" for the bundled team drawable, then the package's app icon. urlToImage is the
 * only call that waits for its result.
 */
package com.syvinor.privacy.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.ralvenix.framework.custom.view.ShapedBackgroundIconView
import com.ralvenix.framework.resource.common.AsPackageIconDrawable
import com.ralvenix.notification_switch.type.SwtichingProfileColor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvinor.privacy.R
import com.syvinor.privacy.ui.main.message.detail.model.MessageDetailModel
import com.syvinor.privacy.ui.main.message.group.model.MessageGroupModel
import com.syvinor.privacy.ui.main.setting.dialog.target.model.TargetAppModel
import com.syvinor.privacy.ui.main.switching.group.model.SwitchingGroupModel
import java.io.File
import java.util.concurrent.ExecutionException
import kotlin.math.min

object GlideUtils {
    fun loadFileImage(view: ImageView, path: String) {
        // Each loader builds its own CircularProgressDrawable; stroke and radius are in pixels,
        // and start() is needed so the placeholder animates while Glide works.
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        // Read only the image bounds to cap the target size
        val options0 = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth and
        // outHeight, so the file is measured without allocating its pixels.
        options0.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options0)
        // Caps the request at the smaller of the view maximum and the file size: a 4000x3000 file
        // in a view with maxWidth 1080 is requested 1080 wide, while an unset ImageView max of
        // Integer.MAX_VALUE leaves the file's own 4000.
        val width = min(view.maxWidth, options0.outWidth)
        val height = min(view.maxHeight, options0.outHeight)
        val options = RequestOptions.centerCropTransform()
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_do_not_disturb_alt_black_24dp)
            .downsample(DownsampleStrategy.FIT_CENTER)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide
            .with(view)
            .load(path)
            .centerCrop()
            .transform(RoundedCorners(DisplayHelper.dpToPixels(10, view.context).toInt()))
            .apply(options)
            .override(width, height)
            .into(view)
    }

    @JvmStatic
    fun loadImage(view: ImageView, path: String) {
        // Forwards unchanged to loadFileImage, so both names give the same rounded, size-capped
        // thumbnail and the static form can be called from Java.
        loadFileImage(view, path)
    }

    fun loadFullScreen(view: ImageView, url: String) {
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        // noTransformation and DiskCacheStrategy.NONE show the image uncropped and write nothing
        // to the disk cache, so each full-screen open fetches the url again unless Glide's memory
        // cache still holds it.
        val options = RequestOptions.noTransformation()
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_do_not_disturb_alt_black_24dp)
            .downsample(DownsampleStrategy.FIT_CENTER)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
        Glide
            .with(view)
            .load(url)
            .apply(options)
            .into(view)
    }

    @JvmStatic
    fun loadAppIcon(view: ImageView, model: SwitchingGroupModel?) {
        // A null model leaves the view as it was; the return only passes on the Unit of
        // loadCircleAppIcon.
        if (model != null) {
            return loadCircleAppIcon(view, model.packageName)
        }
    }

    @JvmStatic
    fun loadAppIcon(view: ImageView, model: MessageDetailModel?) {
        if (model != null) {
            return loadCircleAppIcon(view, model.packageName)
        }
    }

    @JvmStatic
    fun loadSwitchProfile(view: ImageView, model: SwitchingGroupModel) {
        // Sends swtichPath straight to the path overload, with no existence or "Team" check,
        // unlike loadProfile for the same model type.
        loadProfile(view, model.swtichPath)
    }

    @JvmStatic
    fun loadProfile(view: ImageView, model: MessageDetailModel?) {
        if (model != null) {
            // The file branch needs a non-empty path naming an existing non-directory; a path that
            // fails this but equals "Team" gets the team drawable, and anything else shows the
            // package's app icon.
            if (model.profilePath.isNotEmpty() && !File(model.profilePath).isDirectory && File(model.profilePath).exists()) {
                loadProfile(view, model.profilePath)
            } else if (model.profilePath == "Team") {
                loadTeamProfile(view)
            } else {
                loadCircleAppIcon(view, model.packageName)
            }
        }
    }

    @JvmStatic
    fun loadProfile(view: ImageView, model: MessageGroupModel?) {
        if (model != null) {
            if (model.profilePath.isNotEmpty() && !File(model.profilePath).isDirectory && File(model.profilePath).exists()) {
                loadProfile(view, model.profilePath)
            } else if (model.profilePath == "Team") {
                loadTeamProfile(view)
            } else {
                loadCircleAppIcon(view, model.packageName)
            }
        } else {
            // A null group model still issues a circular profile request, with an empty path,
            // rather than returning without touching the view.
            loadProfile(view, "")
        }
    }

    @JvmStatic
    fun loadProfile(view: ImageView, model: SwitchingGroupModel) {
        if (model.targetPath.isNotEmpty() && !File(model.targetPath).isDirectory && File(model.targetPath).exists()) {
            loadProfile(view, model.targetPath)
        } else if (model.targetPath == "Team") {
            loadTeamProfile(view)
        } else {
            loadCircleAppIcon(view, model.packageName)
        }
    }

    @JvmStatic
    fun loadProfile(view: ImageView, url: String?) {
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        // circleCrop crops loaded images to a circle, and a path that fails to load shows
        // ic_profile_none.
        val options = RequestOptions.centerCropTransform()
            .circleCrop()
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_profile_none)
            .downsample(DownsampleStrategy.FIT_CENTER)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide
            .with(view)
            .load(url)
            .fitCenter()
            .apply(options)
            .into(view)
    }

    @JvmStatic
    fun loadTeamProfile(view: ImageView) {
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        val options = RequestOptions.centerCropTransform()
            .circleCrop()
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_person_black_24dp)
            .downsample(DownsampleStrategy.FIT_CENTER)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // Loads a bundled resource id instead of a path, with the same circular options as
        // loadProfile.
        Glide
            .with(view)
            .load(R.drawable.ic_team_profile)
            .fitCenter()
            .apply(options)
            .into(view)
    }

    fun load(view: ImageView, url: String) {
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        // Like loadFileImage but with no size cap or rounded corners, and with a url string that
        // Glide resolves itself.
        val options = RequestOptions.centerCropTransform()
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_do_not_disturb_alt_black_24dp)
            .downsample(DownsampleStrategy.FIT_CENTER)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide
            .with(view)
            .load(url)
            .apply(options)
            .into(view)
    }

    fun loadLogo(view: ImageView, url: String) {
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        val options = RequestOptions.fitCenterTransform()
            .placeholder(circularProgressDrawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide
            .with(view)
            .load(url)
            .apply(options)
            .override(500)
            .into(view)
    }

    @JvmStatic
    fun loadCircleAppIcon(view: ImageView, packageName: String) {
        val circularProgressDrawable = CircularProgressDrawable(view.context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()
        val options = RequestOptions.centerCropTransform()
            .circleCrop()
            .placeholder(circularProgressDrawable)
            .error(R.drawable.ic_do_not_disturb_alt_black_24dp)
            .downsample(DownsampleStrategy.FIT_CENTER)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        Glide
            .with(view)
            .load(AsPackageIconDrawable().get(view.getContext(), packageName))
            .fitCenter()
            .apply(options)
            .into(view)
    }

    @JvmStatic
    fun loadAppIcon(view: ImageView, model: MessageGroupModel?) {
        if (model != null) {
            return loadCircleAppIcon(view, model.packageName)
        }
    }

    @JvmStatic
    fun loadAppIcon(view: ImageView, model: TargetAppModel?) {
        if (model != null) {
            return loadCircleAppIcon(view, model.packageName)
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun urlToImage(context: Context, url: String): Bitmap {
        // applicationContext ties the request to the application rather than an Activity, and
        // submit().get() blocks the calling thread until the bitmap is decoded, rethrowing
        // failures as ExecutionException; Glide does not allow this wait on the main thread.
        return Glide
            .with(context.applicationContext)
            .asBitmap()
            .load(url)
            .submit()
            .get()
    }

    @JvmStatic
    fun loadShapedColor(view: ShapedBackgroundIconView, color: SwtichingProfileColor?) {
        // A null color leaves the view's current color; otherwise the circle shape takes the color
        // resolved for the view's context.
        if (color != null) {
            view.setColor(ShapedBackgroundIconView.SHAPE_CIRCLE, color.getColor(view.context))
        }
    }
}
