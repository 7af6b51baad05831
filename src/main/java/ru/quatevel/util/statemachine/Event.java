package ru.quatevel.util.statemachine;

/**
 * Событие, переводящее конечный автомат из одного состояния в другое.<br>
 * События сравниваются по ссылке.
 */
public class Event {

    /**
     * Имя события.
     */
    private final String name;

    /**
     * Создать событие.
     * @param name имя события
     */
    public Event(String name) {
        this.name = name;
    }

    /**
     * Получить имя события.
     * @return имя события
     */
    public String getName() {
        return name;
    }
}
