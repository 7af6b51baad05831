package ru.quatevel.util.statemachine;

/**
 * Действие, выполняемое при переходе между состояниями.
 */
public interface Action {

    /**
     * Выполнить действие.
     */
    void doAction();
}
