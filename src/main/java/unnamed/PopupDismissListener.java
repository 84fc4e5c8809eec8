package unnamed;

public final class PopupDismissListener implements MenuPopup.OnDismissListener {
    @Override
    public void onDismiss(MenuPopup menu) {
    }
}
