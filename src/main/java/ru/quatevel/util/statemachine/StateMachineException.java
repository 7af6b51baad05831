package ru.quatevel.util.statemachine;

/**
 * Ошибка при конструировании конечного автомата.
 * Как правило возникает, когда пытаются добавить конфликтный переход, для которого уже есть переход.
 */
public final class StateMachineException extends Exception {

    /**
     * Checked exception, so every addTransition caller must handle or declare it.
     */
    public StateMachineException(String msg) {
        super(msg);
    }
}
