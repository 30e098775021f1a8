package com.talrador.hema;

class LoginResultTask implements Runnable {
		final LoginThread instance;
		
		LoginResultTask(LoginThread instance) {
			this.instance = instance;
		}
		
		public void run() {
			GamePage.gold =Integer.parseInt(instance.page.menuLabels[5]);
			GamePage.goldText.setText(GamePage.formatWithCommas(GamePage.gold+""));
		}
}
