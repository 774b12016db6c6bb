package com.jalbenix.dms;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives a Swing program from a test thread. Actions that may open a modal dialog are started on
 * the event thread without waiting (click, key, type); the test then answers the dialog (answer,
 * choose). Nothing here ever waits on a modal dialog.
 */
public class GuiTestHelper {

	public static long timeoutMs = 10000;
	/** Status of the last System.exit call caught by trapExit, or null. */
	public static volatile Integer exitStatus;

	/** Runs c on the event thread and returns its result; works while a modal dialog is open. */
	public static <T> T onEdt(Callable<T> c) {
		Object[] r = new Object[1];
		if (SwingUtilities.isEventDispatchThread())
			try {
				return c.call();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					r[0] = c.call();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		@SuppressWarnings("unchecked")
		T t = (T) r[0];
		return t;
	}

	public static void onEdt(Runnable r) {
		onEdt(() -> { r.run(); return null; });
	}

	/** Starts r on the event thread without waiting for it, then lets queued events run. */
	public static void later(Runnable r) {
		SwingUtilities.invokeLater(r);
		idle();
	}

	/** Waits until the events queued so far have been handled. */
	public static void idle() {
		onEdt(() -> {});
		onEdt(() -> {});
	}

	/** All components under c, menu items of menus included. */
	public static List<Component> all(Component c) {
		List<Component> list = new ArrayList<>();
		list.add(c);
		Component[] kids = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component k : kids)
			list.addAll(all(k));
		return list;
	}

	/** The first component of type cls under a showing window (or under root) that matches p, or null. */
	public static <T extends Component> T find(Container root, Class<T> cls, Predicate<T> p) {
		return onEdt(() -> {
			List<Component> roots = new ArrayList<>();
			if (root != null)
				roots.add(root);
			else
				for (Window w : Window.getWindows())
					if (w.isShowing())
						roots.add(w);
			for (Component r : roots)
				for (Component c : all(r))
					if (cls.isInstance(c) && p.test(cls.cast(c)))
						return cls.cast(c);
			return null;
		});
	}

	/** The button or menu item (not a menu) whose trimmed text is text; fails if there is none. */
	public static AbstractButton button(Container root, String text) {
		AbstractButton b = find(root, AbstractButton.class,
				x -> !(x instanceof JMenu) && x.getText() != null && x.getText().trim().equals(text));
		if (b == null)
			throw new AssertionError("no button " + text);
		return b;
	}

	/** Clicks the button or menu item with this text in any showing window, without waiting. */
	public static void click(String text) {
		click(null, text);
	}

	public static void click(Container root, String text) {
		AbstractButton b = button(root, text);
		later(() -> b.doClick(0));
	}

	/** Presses and releases a key on c (modifiers as InputEvent masks), without waiting. */
	public static void key(Component c, int keyCode, int modifiers) {
		later(() -> {
			c.dispatchEvent(keyEvent(c, KeyEvent.KEY_PRESSED, keyCode, modifiers));
			c.dispatchEvent(keyEvent(c, KeyEvent.KEY_RELEASED, keyCode, modifiers));
		});
	}

	// With its extended key code set, as the system sets it: else Swing first looks up key code 0,
	// which a JTable takes as typing that starts a cell editor (needs --add-opens java.desktop/java.awt.event).
	private static KeyEvent keyEvent(Component c, int id, int keyCode, int modifiers) {
		KeyEvent e = new KeyEvent(c, id, System.currentTimeMillis(), modifiers, keyCode, KeyEvent.CHAR_UNDEFINED);
		try {
			Field f = KeyEvent.class.getDeclaredField("extendedKeyCode");
			f.setAccessible(true);
			f.setLong(e, keyCode);
		} catch (ReflectiveOperationException x) {
			throw new RuntimeException(x);
		}
		return e;
	}

	/** Clicks c at (x, y) with the left or right button, the popup trigger coming on press as on Linux; without waiting. */
	public static void clickAt(Component c, int x, int y, boolean right) {
		int b = right ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
		int down = right ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		later(() -> {
			long now = System.currentTimeMillis();
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, down, x, y, 1, right, b));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, b));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, 0, x, y, 1, false, b));
		});
	}

	/**
	 * Selects the cell, starts its editor, puts the text in (text field: through its document;
	 * combo box: the item) and commits it. The commit runs without waiting, so a refusal message
	 * can be answered afterwards.
	 */
	public static void type(JTable t, int row, int col, String text) {
		onEdt(() -> {
			t.changeSelection(row, col, false, false);
			t.editCellAt(row, col);
			Component ed = t.getEditorComponent();
			if (ed instanceof JComboBox)
				((JComboBox<?>) ed).setSelectedItem(text);
			else if (ed instanceof JTextComponent)
				((JTextComponent) ed).setText(text);
		});
		later(() -> {
			if (t.getCellEditor() != null)
				t.getCellEditor().stopCellEditing();
		});
	}

	/** Waits for a showing modal dialog holding a component of type cls. */
	public static <T extends Component> T waitFor(Class<T> cls) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			T t = find(null, cls, x -> SwingUtilities.getWindowAncestor(x) instanceof JDialog);
			if (t != null)
				return t;
			sleep(50);
		}
		throw new AssertionError("no dialog with " + cls.getSimpleName());
	}

	/** The message of the open JOptionPane dialog, or null when none is open. */
	public static String dialogMessage() {
		JOptionPane p = find(null, JOptionPane.class, x -> true);
		return p == null ? null : String.valueOf(p.getMessage());
	}

	/** Waits for a JOptionPane dialog, presses its button with this text and returns its message. */
	public static String answer(String buttonText) {
		return answer(buttonText, null);
	}

	/** Same, typing input into the dialog's text field first (input dialogs). */
	public static String answer(String buttonText, String input) {
		JOptionPane p = waitFor(JOptionPane.class);
		String msg = String.valueOf(p.getMessage());
		if (input != null)
			onEdt(() -> find(p, JTextComponent.class, x -> true).setText(input));
		closeWith(p, buttonText);
		return msg;
	}

	/** Waits for a file chooser dialog and approves path, or cancels when path is null. */
	public static void choose(String path) {
		JFileChooser fc = waitFor(JFileChooser.class);
		close(fc, () -> {
			if (path == null) {
				fc.cancelSelection();
			} else {
				fc.setSelectedFile(new File(path));
				fc.approveSelection();
			}
		});
	}

	/** Clicks the button with this text in c's window and waits until that window is gone. */
	public static void closeWith(Component c, String buttonText) {
		AbstractButton b = button(window(c), buttonText);
		close(c, () -> b.doClick(0));
	}

	/** c itself when it is a window, else the window holding it. */
	public static Window window(Component c) {
		return c instanceof Window ? (Window) c : onEdt(() -> SwingUtilities.getWindowAncestor(c));
	}

	// Runs the action that closes c's dialog, and waits until that dialog is gone.
	private static void close(Component c, Runnable action) {
		Window w = window(c);
		later(action);
		long end = System.currentTimeMillis() + timeoutMs;
		while (onEdt(w::isShowing) && System.currentTimeMillis() < end)
			sleep(20);
	}

	/** Makes System.exit throw instead of ending the JVM, recording its status in exitStatus. */
	@SuppressWarnings("removal")
	public static void trapExit(boolean on) {
		System.setSecurityManager(!on ? null : new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				exitStatus = status;
				throw new SecurityException("exit " + status);
			}
		});
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
