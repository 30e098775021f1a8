/*
 * When a() runs, it reloads GamePage.grade from prefs (the same default SaveDataThread sends),
 * then calls page.startBackgroundTask.
 */
package com.talrador.hema;

import com.igaworks.adpopcorn.listener.c;

class GradeLoginCallback implements c{
		
		
		final GamePage page;
		
		GradeLoginCallback(GamePage page) {
			this.page = page;
		}
		
		public void a() {

			GamePage.grade = GamePage.prefs.getValue("grade", "아기해마");
			page.startBackgroundTask();
			
			
			
		}

}
