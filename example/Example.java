/*
 * Calls each library part once and prints its results to standard output. It sorts three versions,
 * reads a timeout and a size setting with text defaults, and fills one row of a string-keyed
 * matrix. It then runs a four-state machine from its initial to its final state and formats a
 * tuple. The steps share no state.
 */
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.quatevel.util.Version;
import ru.quatevel.util.config.Config;
import ru.quatevel.util.data.HashMatrix;
import ru.quatevel.util.statemachine.State;
import ru.quatevel.util.statemachine.StateMachine;
import ru.quatevel.util.tuple.Tuple;

/**
 * Пример: каждая часть библиотеки вызывается по одному разу.
 */
public class Example
{
	public static void main(final String[] args) throws Exception
	{
		final List<Version> versions = new ArrayList<>(Arrays.asList(
			new Version(1, 10, 0), new Version(0, 3, 12), new Version(1, 9, 5)));
		// Components compare as numbers, so the order becomes 0.3.12, 1.9.5, 1.10.0, with 1.9.5
		// before 1.10.0 as VersionTest expects.
		Collections.sort(versions);
		System.out.println("sorted versions: " + versions);

		// With the property unset, "30sec" is the default and gives 30 seconds as 30000 ms.
		System.out.println("timeout: " + Config.getTimeoutParam("example.timeout", "30sec") + " ms");
		// Here "2m" means 2 MiB, 2 * 1048576 = 2097152 bytes, while in a timeout the same suffix
		// means minutes.
		System.out.println("size: " + Config.getBytesParam("example.size", "2m") + " bytes");

		// The three keys serve as both row and column keys, and any other key is refused.
		final HashMatrix<String, Integer> distances = new HashMatrix<>(Arrays.asList("a", "b", "c"));
		distances.put("a", "b", 5);
		distances.put("a", "c", 7);
		System.out.println("row a: " + distances.getRow("a"));

		final StateMachine sm = StateMachine.create();
		final State load = printing("load");
		final State work = printing("work");
		final State save = printing("save");
		sm.addTransition(StateMachine.INITIAL_STATE, load);
		// The action runs after the exit of load and before the entry of work.
		sm.addTransition(load, work, () -> System.out.println("  action on load -> work"));
		sm.addTransition(work, save);
		// Without this transition, run would fail once save is left with nowhere to go.
		sm.addTransition(save, StateMachine.FINAL_STATE);
		System.out.println("machine starts in " + sm.getCurrentState().getName());
		sm.run();
		System.out.println("machine stops in " + sm.getCurrentState().getName());

		System.out.println("tuple: " + Tuple.makeTuple("x", 1, 2.5).toString("<", "; ", ">"));
	}

	/** Состояние, которое печатает вход в себя и выход из себя. */
	private static State printing(final String name)
	{
		// Only entry and exit are overridden, so activity keeps returning StateMachine.STEP, and
		// that is what the event-less transitions in main follow.
		return new State(name)
		{
			@Override
			public void entry()
			{
				System.out.println("  entry " + getName());
			}

			@Override
			public void exit()
			{
				System.out.println("  exit " + getName());
			}
		};
	}
}
