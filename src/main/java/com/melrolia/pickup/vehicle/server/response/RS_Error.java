/*
 * Error response holding code and message. Both are null until a setter runs, and the setters
 * accept null, so either getter may return null.
 */
package com.melrolia.pickup.vehicle.server.response;

public final class RS_Error {
        private String code;
        private String message;

        public final String getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setCode(String code) {
            this.code = code;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

    }
