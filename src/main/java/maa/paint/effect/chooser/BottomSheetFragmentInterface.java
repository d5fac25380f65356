/*
 * Operations a fragment hosted in a bottom sheet exposes: showing into a container id through a
 * manager or transaction, dismissing, and its transformer.
 */
package maa.paint.effect.chooser;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public interface BottomSheetFragmentInterface
{

	void dismiss();

	void dismissAllowingStateLoss();

	ViewTransformer getViewTransformer();

	int show(FragmentTransaction parFragmentTransaction, @IdRes int parResId);

	void show(FragmentManager parFragmentManager, @IdRes int parResId);
}
