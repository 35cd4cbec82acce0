package app.ui.bridge;

import state.ScreenState;

/**
 * The switch map javac builds for MultiLambda kind 3's switch over the purchase result:
 * 1 purchased, 2 restored, 3 none.
 */
public final class StateSwitchMap {
    /**
     * Sized to every constant, so any ordinal is a valid index. Constants not set below stay 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$ScreenState = new int[ScreenState.values().length];

    static {
        $SwitchMap$ScreenState[ScreenState.PURCHASED.ordinal()] = 1;
        $SwitchMap$ScreenState[ScreenState.RESTORED.ordinal()] = 2;
        $SwitchMap$ScreenState[ScreenState.NONE.ordinal()] = 3;
    }
}
