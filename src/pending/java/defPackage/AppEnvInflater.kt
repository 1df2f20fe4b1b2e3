/*
 * Wraps AppEnv.inflate as a stateless singleton, usable wherever a LayoutInflater-to-AppEnv
 * function is expected.
 */
package defPackage

import android.view.LayoutInflater
import app.bridge.dialog.databinding.AppEnv

object AppEnvInflater : Function1<LayoutInflater, AppEnv> {
    override fun invoke(inflater: LayoutInflater): AppEnv {
        return AppEnv.inflate(inflater)
    }
}
