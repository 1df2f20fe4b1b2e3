/*
 * Declares a bind step taking a Codec and an onDestroy teardown.
 */
package app.lifecycle.gate.impl;

import host.ui.screens.feature.gate.impl.Codec;

public interface AnnotationDao {

    void bind(Codec provider);

    void onDestroy();

}
