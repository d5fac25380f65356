/*
 * Callback handed the BottomSheetLayout whose sheet has been dismissed.
 */
package maa.paint.effect.chooser;

public interface OnSheetDismissedListener
{
	void onDismissed(BottomSheetLayout bottomSheetLayout);
}
