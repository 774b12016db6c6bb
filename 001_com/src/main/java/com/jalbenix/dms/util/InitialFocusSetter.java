package com.jalbenix.dms.util;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class InitialFocusSetter {

	/**
	 * Focuses the component when the window opens; a focus request made before that is lost.
	 */
	public static void setInitialFocus(Window w, final Component c){
		w.addWindowListener(new WindowAdapter(){
			public void windowOpened(WindowEvent e){
				c.requestFocusInWindow();
				e.getWindow().removeWindowListener(this);
			}
		});
	}
}
