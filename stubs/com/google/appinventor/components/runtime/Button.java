// Stand-in for App Inventor's Button: a click on it fires its Click event.
package com.google.appinventor.components.runtime;

public class Button implements Component {
    private final android.widget.Button view;

    public Button(Form container) {
        view = new android.widget.Button(container);
        view.setOnClickListener(v -> EventDispatcher.dispatchEvent(container, this, "Click"));
        container.$add(view);
    }

    public void Text(String text) {
        view.setText(text);
    }
}
