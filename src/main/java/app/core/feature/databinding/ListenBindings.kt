package app.core.feature.databinding

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app2.Keys.app.ui.dialog.app.ui.binding.AnnotationDao
import app2.Keys.app.ui.dialog.app.ui.binding.EmptyStateBinding
import com.makeramen.roundedimageview.RoundedImageView
import defPackage.EmptyStateView

/** The listening screen's binding (layout a7) under the names the screen reads. */
typealias ActivityListenBinding = AnnotationDao

val AnnotationDao.topBar: ConstraintLayout get() = SUCCESS_CODE
val AnnotationDao.loadingView: EmptyStateView get() = FAILURE_CODE
val AnnotationDao.errorView: EmptyStateView get() = FAILURE_CODE
val AnnotationDao.backgroundImage: ImageView get() = company
val AnnotationDao.backButton: ImageView get() = NO_CODE
val AnnotationDao.coverImage: RoundedImageView get() = email
val AnnotationDao.previousButton: ImageView get() = district
val AnnotationDao.playButton: ImageView get() = findEquity
val AnnotationDao.nextButton: ImageView get() = UNKNOWN_ERROR_CODE
val AnnotationDao.voiceButton: LinearLayout get() = onDataChanged
val AnnotationDao.seekBar: SeekBar get() = zipCode
val AnnotationDao.bookTitle: TextView get() = country
val AnnotationDao.chapterTitle: TextView get() = city
val AnnotationDao.chapterCountText: TextView get() = detailText
val AnnotationDao.currentTime: TextView get() = fetchEquityResult
val AnnotationDao.totalTime: TextView get() = processEquity
val AnnotationDao.shelfButton: TextView get() = purchaseGoods
val AnnotationDao.rewindButton: TextView get() = logEquity
val AnnotationDao.forwardButton: TextView get() = labelText
val AnnotationDao.speedText: TextView get() = computeExpiry
val AnnotationDao.timerText: TextView get() = cacheEquity
val AnnotationDao.voiceText: TextView get() = loadEquities

/** The unlock overlay of the listening screen (layout fg). */
typealias LayoutUnlockBinding = EmptyStateBinding

val EmptyStateBinding.maskView: ImageView get() = refreshObservable
val EmptyStateBinding.tipText: TextView get() = FAILURE_CODE
val EmptyStateBinding.unlockButton: TextView get() = SUCCESS_CODE

fun EmptyStateView.setOnRetry(block: () -> Unit) = setRetryListener { block() }
