package app.proto2;

import com.google.protobuf.c0_2;
import com.google.protobuf.GeneratedMessageLite;

import stream.ProtoParser;

public final class ProtoParserAdapter implements ProtoParser {

    public static final ThreadLocal cachedParser = new ThreadLocal();

    public final com.google.protobuf.b_2 message;

    public final com.google.protobuf.Parser parser;

    public ProtoParserAdapter(GeneratedMessageLite message) {
       this.message = message;
       // The parser is fetched once, at construction. A result that is not a Parser fails the cast
       // here.
       this.parser = (com.google.protobuf.Parser) message.dynamicMethod(c0_2.GET_PARSER);
    }

}
