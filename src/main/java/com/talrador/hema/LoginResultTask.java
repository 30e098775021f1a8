/*
 * Copies the gold value from the login reply into GamePage.gold and its label; LoginThread posts
 * it to page.handler.
 */
package com.talrador.hema;

class LoginResultTask implements Runnable {
		final LoginThread instance;
		
		LoginResultTask(LoginThread instance) {
			this.instance = instance;
		}
		
		public void run() {
			// Needs at least six fields because gold is index 5; for example, a#b#c#d#e#1200 sets
			// gold to 1200. A non-numeric field leaves gold unchanged.
			if (instance.page.menuLabels == null || instance.page.menuLabels.length < 6) {
				return;
			}
			try {
				GamePage.gold =Integer.parseInt(instance.page.menuLabels[5]);
			} catch (NumberFormatException e) {
				return;
			}
			GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
		}
}
