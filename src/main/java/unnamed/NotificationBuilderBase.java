package unnamed;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

/** What a NotificationStyle is applied to: gives the platform builder. */
public interface NotificationBuilderBase extends NotificationBuilderWithBuilderAccessor {
}
