/*
 * Carries one AlarmTimerBinding in a final field set by the constructor.
 */
package app.clock.settings;

import app.ui2.AlarmTimerBinding;

public final class BindingHolder {

    public final AlarmTimerBinding binding;

    public BindingHolder(AlarmTimerBinding alarmTimerBinding) {
        this.binding = alarmTimerBinding;
    }
}
