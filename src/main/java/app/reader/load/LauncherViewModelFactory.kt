package app.reader.load

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.reader.settings.init.DownloadLauncher
import kotlin.jvm.internal.Lambda

/**
 * 下载启动器的 ViewModel 工厂
 *
 * 创建 [DownloadLauncher] 的 ViewModel 实例，Fragment 未附加或已分离时返回 null
 */
class LauncherViewModelFactory(fragment: Fragment) : Lambda<ViewModel?>(0), Function0<ViewModel?> {
	/** 宿主 Fragment */
	val fragment: Fragment = fragment
	override fun invoke(): ViewModel? {
		if (fragment.isAdded && !fragment.isDetached) {
			return ViewModelProvider(fragment)[DownloadLauncher::class.java]
		}
		return null
	}
}
