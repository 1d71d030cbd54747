package server;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExitAction extends Lambda implements Function0 {
	final boolean exitOnConfirm;

	ExitAction(boolean exitOnConfirm) {
		super(0);
		this.exitOnConfirm = exitOnConfirm;
	}

	public final void exitProcess() {
		if (exitOnConfirm) {
			System.exit(0);
			throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
		}
	}

	@Override
	public Object invoke() {
		exitProcess();
		return Unit.INSTANCE;
	}
}
