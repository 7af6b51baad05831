/*
 * Tests StateMachine with states that write entry, activity and exit into a shared log. It checks
 * the order of a full run, that an unmatched event keeps the state, which transitions are refused,
 * and that run fails when it cannot go on. Each state's activity returns the event given to it, or
 * null for none.
 */
package ru.quatevel.util.statemachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StateMachineTest {

    /**
     * Events compare by reference, so only this instance triggers transitions registered with GO.
     */
    private static final Event GO = new Event("GO");

    /**
     * JUnit builds a new test instance per method, so each test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    private State logging(String name, Event next) {
        return new State(name) {
            @Override
            public void entry() {
                log.add("entry " + getName());
            }

            @Override
            public void exit() {
                log.add("exit " + getName());
            }

            @Override
            public Event activity() {
                log.add("activity " + getName());
                return next;
            }
        };
    }

    @Test
    public void runsFromInitialToFinal() throws StateMachineException {
        StateMachine sm = StateMachine.create();
        State a = logging("A", StateMachine.STEP);
        State b = logging("B", GO);
        sm.addTransition(StateMachine.INITIAL_STATE, a);
        // The action sees A as current, so it runs after A's exit and before the switch to B.
        sm.addTransition(a, b, () -> log.add("action in " + sm.getCurrentState().getName()));
        // FINAL_STATE is not a logging state, so nothing after "exit B" is logged.
        sm.addTransition(b, GO, StateMachine.FINAL_STATE);
        sm.run();
        assertSame(StateMachine.FINAL_STATE, sm.getCurrentState());
        // INITIAL_STATE logs nothing, so the log begins with A, whose STEP leads to B, whose GO
        // ends the run.
        assertEquals(Arrays.asList("entry A", "activity A", "exit A", "action in A", "entry B", "activity B",
                "exit B"), log);
    }

    @Test
    public void eventWithoutTransitionKeepsState() throws StateMachineException {
        StateMachine sm = StateMachine.create();
        // The only transition out of the initial state is on GO, so STEP has none.
        sm.addTransition(StateMachine.INITIAL_STATE, GO, logging("A", null));
        assertFalse(sm.hasTransition(StateMachine.STEP));
        // A step with no matching transition returns null and changes nothing.
        assertNull(sm.step());
        // A new Event named GO is a different object, so it matches no transition.
        assertNull(sm.postEvent(new Event("GO")));
        assertSame(StateMachine.INITIAL_STATE, sm.getCurrentState());
        assertEquals(Arrays.asList(), log);
    }

    @Test
    public void refusesInvalidTransitions() throws StateMachineException {
        StateMachine sm = StateMachine.create();
        State a = new State("A");
        sm.addTransition(StateMachine.INITIAL_STATE, a);
        // A second transition from the same state on the same event is refused, as is any
        // transition out of the final state or into the initial one.
        assertThrows(StateMachineException.class, () -> sm.addTransition(StateMachine.INITIAL_STATE, a));
        assertThrows(StateMachineException.class, () -> sm.addTransition(StateMachine.FINAL_STATE, a));
        assertThrows(StateMachineException.class, () -> sm.addTransition(a, StateMachine.INITIAL_STATE));
        // Null in any position fails with NullPointerException rather than StateMachineException.
        assertThrows(NullPointerException.class, () -> sm.addTransition(null, a));
        assertThrows(NullPointerException.class, () -> sm.addTransition(a, null, a));
        assertThrows(NullPointerException.class, () -> sm.addTransition(a, null));
    }

    @Test
    public void runFailsWhereNoTransitionOrNoEvent() throws StateMachineException {
        StateMachine noTransition = StateMachine.create();
        noTransition.addTransition(StateMachine.INITIAL_STATE, new State("A"));
        // A keeps the default activity STEP, but no transition leaves A.
        assertThrows(RuntimeException.class, noTransition::run);

        StateMachine noEvent = StateMachine.create();
        noEvent.addTransition(StateMachine.INITIAL_STATE, logging("B", null));
        // B's activity returns null, so run has no event to follow.
        assertThrows(RuntimeException.class, noEvent::run);
    }
}
