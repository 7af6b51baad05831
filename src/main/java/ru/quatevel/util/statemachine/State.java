package ru.quatevel.util.statemachine;

/**
 * Состояние конечного автомата.<br>
 * Поведение состояния задается в наследнике переопределением {@link #entry()},
 * {@link #exit()} и {@link #activity()}.
 */
public class State {

    /**
     * Имя состояния.
     */
    private final String name;

    /**
     * Создать состояние.
     * @param name имя состояния
     */
    public State(String name) {
        this.name = name;
    }

    /**
     * Получить имя состояния.
     * @return имя состояния
     */
    public String getName() {
        return name;
    }

    /**
     * Выполняется при входе в состояние. По умолчанию ничего не делает.
     */
    public void entry() {
    }

    /**
     * Выполняется при выходе из состояния. По умолчанию ничего не делает.
     */
    public void exit() {
    }

    /**
     * Выполняется после входа в состояние и выбирает следующее событие.
     * @return событие, которое будет инициировано следующим, или null, если событий нет;
     * по умолчанию {@link StateMachine#STEP}
     */
    public Event activity() {
        return StateMachine.STEP;
    }
}
