package ru.quatevel.util.statemachine.impl;

import ru.quatevel.util.statemachine.Action;
import ru.quatevel.util.statemachine.Event;
import ru.quatevel.util.statemachine.State;

/**
 * Переход, совершаемый в конечном автомате.<br>
 * Переходы начинаются в одном состоянии, заканчиваются в другом, распространяемый
 * ими сигнал - событие {@link Event}.
 */
final class Transition {

    private final State from;

    public final State fromState() {
        return from;
    }

    private final State to;

    public final State toState() {
        return to;
    }

    private final Event e;

    public final Event event() {
        return e;
    }

    private final Action action;

    public final Action action() {
        return action;
    }

    /**
     * All fields are final and set once. The action may be null, and
     * StateMachineImpl.addTransition checks that the other fields are not null.
     */
    Transition(State from, Event e, State to, Action action) {
        this.from = from;
        this.e = e;
        this.to = to;
        this.action = action;
    }
}
