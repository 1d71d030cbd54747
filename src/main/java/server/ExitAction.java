/*
 * Action for a dialog's confirm button: it ends the process with status 0 when built with
 * exitOnConfirm true, and otherwise does nothing.
 */
package server;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ExitAction implements Function0<Unit> {
	final boolean exitOnConfirm;

	ExitAction(boolean exitOnConfirm) {
		this.exitOnConfirm = exitOnConfirm;
	}

	public final void exitProcess() {
		if (exitOnConfirm) {
			System.exit(0);
			// Reached only if System.exit returns instead of halting.
			throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
		}
	}

	@Override
	public Unit invoke() {
		exitProcess();
		return Unit.INSTANCE;
	}
}
