package ru.quatevel.util.statemachine;

import ru.quatevel.util.statemachine.impl.StateMachineImpl;

/**
 * Конечный автомат.
 */
public abstract class StateMachine implements Runnable {

    /**
     * Состояние, с которого начинается всякое путешествие.
     */
    public static final State INITIAL_STATE = new State("INITIAL");

    /**
     * Состояние, в котором все кончается.
     */
    public static final State FINAL_STATE = new State("FINAL");

    /**
     * Событие, по которому выполняется очередной шаг автомата.
     */
    public static final Event STEP = new Event("STEP");

    /**
     * Создать пустой конечный автомат.
     * Его необходимо до запуска дополнить переходами между состояниями {@link #addTransition(State, Event, State, Action)}
     * @return конечный автомат
     */
    public static StateMachine create() {
        // Every call returns a new, independent machine that starts in INITIAL_STATE with no
        // transitions.
        return new StateMachineImpl();
    }

    ///////////////////////// CONDITION

    /**
     * Получить текущее состояние.
     * @return состояние, в котором находится конечный автомат
     */
    public abstract State getCurrentState();

    /**
     * Определить, возможен ли переход для заданного события.
     * @param e событие
     * @return признак того, что переход для данного события возможен
     * @throws NullPointerException если {@code e == null}
     */
    public abstract boolean hasTransition(Event e);

    /**
     * Выполнить переход.
     * @param e событие, инициирующее переход.
     * @return событие, которое будет инициировано после приема текущего, или null, если перехода нет.
     * @throws NullPointerException если {@code e == null}
     */
    public abstract Event postEvent(Event e);

    /**
     * Выполнить переход по событию {@link #STEP}
     * Эквивалент быстрого вызова {@code sm.postEvent(sm.STEP);}
     * @return событие, которое будет инициировано после приема текущего.
     */
    public Event step() {
        // Returns null and leaves the state unchanged when the current state has no STEP
        // transition.
        return postEvent(STEP);
    }

    ///////////////////////// INITIALIZER

    /**
     * Добавить переход.
     * @param from исходное состояние
     * @param e событие
     * @param to результирующее состояние
     * @param action действие, выполняемое при переходе
     * @throws StateMachineException если обнаружен конфликтный переход, переход из FINAL или в INITIAL
     * @throws NullPointerException если хотя бы один из аргументов {@code from, e, to} является null
     */
    public abstract void addTransition(State from, Event e, State to, Action action) throws StateMachineException;

    /**
     * Добавить переход, относящийся к событию {@link #STEP}.<br>
     * По сути тоже что и {@link #addTransition(State, Event, State, Action)}, но
     * создающий переход по событию {@link #STEP StateMachine.STEP}.<br>
     * Практически синоним вида <pre>sm.addTransition(from, sm.STEP, to, action)</pre>.
     * @see #addTransition(State, Event, State, Action)
     */
    public void addTransition(State from, State to, Action action) throws StateMachineException {
        // run() starts with STEP, so a machine driven by run() needs a STEP transition out of
        // INITIAL_STATE.
        addTransition(from, STEP, to, action);
    }

    /**
     * Добавить переход без действия.<br>
     * Практически синоним вида <pre>sm.addTransition(from, e, to, null)</pre>.
     * @see #addTransition(State, Event, State, Action)
     */
    public void addTransition(State from, Event e, State to) throws StateMachineException {
        // With a null action the transition only changes state, but the exit and entry hooks of
        // the states are still called.
        addTransition(from, e, to, null);
    }

    /**
     * Добавить переход по событию {@link #STEP} без действия.<br>
     * Практически синоним вида <pre>sm.addTransition(from, sm.STEP, to)</pre>.
     * @see #addTransition(State, Event, State, Action)
     */
    public void addTransition(State from, State to) throws StateMachineException {
        // Passes through the three-argument overload, so it ends at the abstract addTransition
        // with STEP and a null action.
        addTransition(from, to, null);
    }

    ///////////////////////// SCHEDULING

    /**
     * Выполнить конечный автомат<br>
     * @throws RuntimeException если отсутствует переход для какого-то события в достигнутом состоянии
     */
    @Override
    public abstract void run();
}
