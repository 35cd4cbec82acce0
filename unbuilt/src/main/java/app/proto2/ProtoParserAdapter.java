package app.proto2;

import com.google.protobuf.c0_2;
import com.google.protobuf.d0_2;

import stream.ProtoParser;

public final class ProtoParserAdapter implements ProtoParser {

    public static final ThreadLocal cachedParser = new ThreadLocal();

    public final com.google.protobuf.b_2 message;

    public final com.google.protobuf.g1_2 parser;

    public ProtoParserAdapter(d0_2 message) {
       this.message = message;
       // The parser is fetched once, at construction. A result that is not a g1_2 fails the cast
       // here.
       this.parser = (com.google.protobuf.g1_2) message.g(c0_2.GET_PARSER);
    }

}
