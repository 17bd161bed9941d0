// Stand-in for comScore's PublisherConfiguration (the comScore Analytics SDK is not served): holds the publisher id.
package com.comscore;

public class PublisherConfiguration {
    private final String publisherId;

    private PublisherConfiguration(String publisherId) {
        this.publisherId = publisherId;
    }

    public static class Builder {
        private String publisherId;

        public Builder publisherId(String id) {
            publisherId = id;
            return this;
        }

        public PublisherConfiguration build() {
            return new PublisherConfiguration(publisherId);
        }
    }
}
