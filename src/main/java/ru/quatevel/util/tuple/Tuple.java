package ru.quatevel.util.tuple;

import java.util.LinkedList;
import java.util.List;

/**
 * Базовый класс для всех кортежей.
 */
public abstract class Tuple {

    /**
     * Кортеж с нулевой арностью (нет ни одного значения)
     */
    public static Unit makeTuple() {
        // Every call creates a new Unit. All Units compare equal whatever the instance.
        return new Unit();
    }

    /**
     * Кортеж c арностью 1 из одного значения.
     * @param <T1> тип кодируемого значения
     * @param v1 значение, кодируемое кортежем
     * @return кортеж
     */
    public static <T1> Single<T1> makeTuple(T1 v1) {
        return new Single<T1>(v1);
    }

    /**
     * Кортеж c арностью 2 из двух значений.
     * @param <T1> тип первого кодируемого значения
     * @param <T2> тип второго кодируемого значения
     * @param v1 первое значение, кодируемое кортежем
     * @param v2 второе значение, кодируемое кортежем
     * @return кортеж
     */
    public static <T1, T2> Pair<T1, T2> makeTuple(T1 v1, T2 v2) {
        return new Pair<T1, T2>(v1, v2);
    }

    public static <T1, T2, T3> Triple<T1, T2, T3> makeTuple(T1 v1, T2 v2, T3 v3) {
        return new Triple<T1, T2, T3>(v1, v2, v3);
    }

    public static <T1, T2, T3, T4> Quad<T1, T2, T3, T4> makeTuple(T1 v1, T2 v2, T3 v3, T4 v4) {
        return new Quad<T1, T2, T3, T4>(v1, v2, v3, v4);
    }

    public static <Head> Head head(HeadTail<Head, ?> tuple) {
        return tuple.getHead();
    }

    public static <Head, Tail extends Tuple> Tail tail(HeadTail<Head, Tail> tuple) {
        return tuple.getTail();
    }

    public static <T> T first(HeadTail<T, ?> t) {
        return t.getHead();
    }

    /**
     * The nested wildcard bounds make the compiler reject tuples that are too short to have the
     * requested element.
     */
    public static <T> T second(HeadTail<?, ? extends HeadTail<T, ?>> t) {
        return t.getTail().getHead();
    }

    public static <T> T third(HeadTail<?, ? extends HeadTail<?, ? extends HeadTail<T, ?>>> t) {
        return t.getTail().getTail().getHead();
    }

    public static <T> T fourth(HeadTail<?, ? extends HeadTail<?, ? extends HeadTail<?, ? extends HeadTail<T, ?>>>> t) {
        return t.getTail().getTail().getTail().getHead();
    }

    public <T> HeadTail<T, ? extends Tuple> prepend(T v) {
        // The static tail type becomes plain Tuple, so second() and later accessors cannot be
        // applied to the result without a cast.
        return new HeadTail<T, Tuple>(v, this);
    }

    ///////////////////////// OBJECT

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Tuple)) {
            return false;
        }
        // Equality is structural: elements are compared with equals, and the arities must match
        // because only Unit equals Unit. The concrete class does not matter, so a Pair equals the
        // same values built with prepend.
        return this.isEqualsTo((Tuple) obj);
    }

    @Override
    public int hashCode() {
        // This agrees with equals only while equal elements also print the same. For example, (1,
        // 2) hashes as the string "(1, 2)".
        return toString().hashCode();
    }

    /**
     * Арность кортежа (количество кодируемых элементов)
     * @return арность кортежа
     */
    public abstract int getArity();

    @Override
    public String toString() {
        return toString("(", ", ", ")");
    }

    /**
     * Форматировать кортеж для вывода.<br>
     * Формат такой: open_str + member_str + (, separator_str + member_str)* + close_str.<br>
     * Где open_str, separator_str и close_str заданные строки, а member_str - это строка, соответствующая содержимому кортежа.
     * Если нужно вывести любое из значение open_str, separator_str и close_str как null, то его надо фактически не указывать при обращении к этой функции. Типа:
     * <pre>
     * makeTuple(1, 2).toString(null, ",", null); //   -> 1,2
     * makeTuple(1, 2).toString("<", ",", ">"); //   -> <1,2>
     * </pre>
     * @param open_str открывающая кувыркательно-тырказабру
     * @param separator_str разделитель кувыркательно-тырказабр
     * @param close_str закрывающая кувыркательно-тырказабра
     * @return отформатированный кортеж
     */
    public String toString(String open_str, String separator_str, String close_str) {
        // An empty tuple gives just open_str + close_str, for example "()".
        String result = "";
        boolean first = true;
        List<String> strings = this.asStrings();
        for (String s : strings) {
            // The separator is added once before every element but the first, so elements "" and
            // "a" with separator "," give ",a". A null separator joins the elements directly.
            if ((separator_str != null) && !first) {
                result += separator_str;
            }
            first = false;
            result += s;
        }
        // A null delimiter is left out rather than printed as "null".
        if (open_str != null) {
            result = open_str + result;
        }
        if (close_str != null) {
            result += close_str;
        }
        return result;
    }

    /**
     * Преобразовать кортеж в массив строк, каждая из которых соответствует элементу в кортеже.
     * @return кортеж преобразованный в массив строк
     */
    public List<String> asStrings() {
        List<String> strings = new LinkedList<String>();
        // Elements are collected in order, head first, by recursion down the tail chain.
        this.appendStrings(strings);
        return strings;
    }

    /**
     * Сравнить текущий кортеж с заданным.
     * @param other заданный кортеж
     * @return результат проверки на равенство
     */
    protected abstract boolean isEqualsTo(Tuple other);

    /**
     * Записать элементы кортежа в список строк.
     * Самый хитрый костыль во всей этой библиотеке.
     * @param strings список строк
     */
    protected abstract void appendStrings(List<String> strings);

}
