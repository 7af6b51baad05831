package ru.quatevel.util.statemachine.impl;

import java.util.LinkedList;

import ru.quatevel.util.statemachine.Action;
import ru.quatevel.util.statemachine.Event;
import ru.quatevel.util.statemachine.State;
import ru.quatevel.util.statemachine.StateMachine;
import ru.quatevel.util.statemachine.StateMachineException;

/**
 * Реализация конечного автомата.
 */
public final class StateMachineImpl extends StateMachine {

    /**
     * Список переходов конечного автомата.
     */
    private final LinkedList<Transition> transitions = new LinkedList<>();

    /**
     * Starts in INITIAL_STATE and is never null afterwards, because addTransition rejects a null
     * to-state.
     */
    private State currentState = INITIAL_STATE;

    public StateMachineImpl() {
    }

    ///////////////////////// CONDITIONS

    @Override
    public State getCurrentState() {
        return currentState;
    }

    @Override
    public boolean hasTransition(Event e) {
        if (e == null) {
            throw new NullPointerException("event must not be null");
        }
        return (findTransition(currentState, e) != null);
    }

    @Override
    public Event postEvent(Event e) {
        if (e == null) {
            throw new NullPointerException("event must not be null");
        }
        // When no transition matches, returns null without calling exit, entry or the action.
        Transition t = findTransition(currentState, e);
        if (t == null) {
            return null;
        }
        assert (this.currentState != null);
        // The order is: exit the old state, run the action, switch, enter the new state. The
        // action therefore still sees the old state through getCurrentState().
        this.currentState.exit();
        if (t.action() != null) { // execute action
            t.action().doAction();
        }
        currentState = t.toState();
        this.currentState.entry();
        // The new state's activity picks the next event. run() feeds it back, and a null result
        // stops run() with an error unless the state is FINAL.
        return this.currentState.activity();
    }

    ///////////////////////// INITIALIZATION

    @Override
    public void addTransition(State from, Event e, State to, Action action) throws StateMachineException {
        if (from == null) {
            throw new NullPointerException("from-state must not be null");
        }
        if (e == null) {
            throw new NullPointerException("event must not be null");
        }
        if (to == null) {
            throw new NullPointerException("to-state must not be null");
        }

        if (from == FINAL_STATE) { // if state is final
            throw new StateMachineException("invalid transition from FINAL state");
        }

        if (to == INITIAL_STATE) { // if to-state is initial
            throw new StateMachineException("invalid transition to INITIAL state");
        }

        // At most one transition per state and event pair keeps the machine deterministic.
        // findTransition returns only the first match anyway.
        if (findTransition(from, e) != null) {
            throw new StateMachineException("conflicted transition detected");
        }
        transitions.add(new Transition(from, e, to, action));
    }

    ///////////////////////// EXECUTION

    /**
     * Execute state machine.
     * @throws RuntimeException if no events queued or if no transitions defined for event
     */
    @Override
    public void run() {
        // A machine without a STEP transition out of INITIAL_STATE fails on the first pass.
        Event nextEvent = STEP; // assume initial event is STEP
        for (;;) {
            assert (this.currentState != null);
            // FINAL is checked before nextEvent, so reaching FINAL ends the run even when its
            // activity returned null. A cycle that never reaches FINAL loops forever.
            if (this.currentState == FINAL_STATE) { // if state is final, exit
                return;
            }
            if (nextEvent == null) {
                throw new RuntimeException(String.format("no events for next transition from state %s", this.currentState.getName()));
            }
            if (!hasTransition(nextEvent)) {
                throw new RuntimeException(String.format("transition from state %s by event %s not defined", this.currentState.getName(), nextEvent.getName()));
            }
            nextEvent = postEvent(nextEvent);
        }
    }

    /////////////////////////

    /**
     * Найти в списке переходов переход из данного состояния по данному событию.
     * @param from состояние, для которого ищется переход
     * @param e событие-триггер, переводящее автомат из данного состояния в следующее
     * @return найденный переход или null при неуспехе
     */
    private final Transition findTransition(State from, Event e) {
        assert (from != null);
        assert (e != null);
        for (Transition t : this.transitions) {
            // Both keys are compared by reference, so states and events match by instance, not by
            // name or equals().
            if (t.fromState() == from && t.event() == e) {
                return t;
            }
        }
        return null;
    }
}
