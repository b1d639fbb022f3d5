insert into locale_language (language, country, is_default, order_num) values ('en', 'US', false, 2);
insert into locale_language (language, country, is_default, order_num) values ('zh', 'CN', true, 1);
